/*
 * Binds and clears the image, title and two count text views of a MyActGiftSubItemAdapter row
 * holder, each found by its view id.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyActGiftSubItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyActGiftSubItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // The two count views sit under separate ids; a layout missing either makes the lookup fail
    // with that field's name.
    view = finder.findRequiredView(source, R.id.id_item_number1, "field 'num1View'");
    target.num1View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_number2, "field 'num2View'");
    target.num2View = (TextView) view;
  }

  /**
   * Nulls all four references; the holder is unusable until inject runs again.
   */
  public static void reset(MyActGiftSubItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.num1View = null;
    target.num2View = null;
  }
}
