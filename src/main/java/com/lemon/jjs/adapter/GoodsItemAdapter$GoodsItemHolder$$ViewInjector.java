/*
 * Copies the six views of a goods list row into a GoodsItemHolder and clears them again. inject
 * looks up each view by its id in source and casts it to the type of the holder field. reset nulls
 * the same fields, so the holder no longer refers to the row's views.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GoodsItemAdapter$GoodsItemHolder$$ViewInjector {
  /**
   * findRequiredView throws an exception naming the field when an id is missing from the row
   * layout, so every field is non-null once inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.GoodsItemAdapter.GoodsItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav_icon, "field 'favIconView'");
    target.favIconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales, "field 'salesView'");
    target.salesView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_good, "field 'goodView'");
    target.goodView = (TextView) view;
  }

  public static void reset(com.lemon.jjs.adapter.GoodsItemAdapter.GoodsItemHolder target) {
    target.imageView = null;
    target.favIconView = null;
    target.titleView = null;
    target.priceView = null;
    target.salesView = null;
    target.goodView = null;
  }
}
