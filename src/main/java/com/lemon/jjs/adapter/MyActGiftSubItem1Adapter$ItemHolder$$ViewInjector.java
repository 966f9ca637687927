/*
 * Binds and clears the image and title views of a MyActGiftSubItem1Adapter row holder, each found
 * by view id in the given source.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyActGiftSubItem1Adapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyActGiftSubItem1Adapter.ItemHolder target, Object source) {
    View view;
    // Each lookup fails with a message naming the field if its id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  /**
   * Releases both view references; inject must run again before the fields are read.
   */
  public static void reset(MyActGiftSubItem1Adapter.ItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
