/*
 * Binds the six views of a single-goods row to the fields of
 * JingxuanGoodsItemAdapter.GoodsItemHolder and clears them again. inject looks up each view by
 * resource id in source through findRequiredView, which throws when the id is absent, and casts it
 * to the field's widget type. The string names the field for that error.
 */
package com.lemon.jjs.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class JingxuanGoodsItemAdapter$GoodsItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.JingxuanGoodsItemAdapter.GoodsItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav_icon, "field 'favIconView'");
    target.favIconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales, "field 'salesView'");
    target.salesView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_good, "field 'goodView'");
    target.goodView = (android.widget.TextView) view;
  }

  /**
   * Sets all six fields back to null so the holder stops referring to the row's views; inject must
   * run again before the holder is used for binding.
   */
  public static void reset(com.lemon.jjs.adapter.JingxuanGoodsItemAdapter.GoodsItemHolder target) {
    target.imageView = null;
    target.favIconView = null;
    target.titleView = null;
    target.priceView = null;
    target.salesView = null;
    target.goodView = null;
  }
}
