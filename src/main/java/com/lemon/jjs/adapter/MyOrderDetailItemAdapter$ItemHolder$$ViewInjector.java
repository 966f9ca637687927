/*
 * Binds the five views of a MyOrderDetailItemAdapter row holder. inject finds the image and the
 * four text views by id in the source and casts each into its field. reset sets every field back
 * to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyOrderDetailItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderDetailItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_number, "field 'numberView'");
    target.numberView = (TextView) view;
    // The field named flagView is bound to the view with id id_item_detail.
    view = finder.findRequiredView(source, R.id.id_item_detail, "field 'flagView'");
    target.flagView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(MyOrderDetailItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.numberView = null;
    target.flagView = null;
    target.priceView = null;
    target.titleView = null;
  }
}
