/*
 * Binds the eight view fields of a BangdanItemHolder to the views with matching ids inside the
 * given source, and clears them again. The casts fix the type each id must have in the row layout:
 * two ImageViews, four TextViews and two Buttons.
 */
package com.lemon.jjs.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BangdanItemAdapter$BangdanItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BangdanItemAdapter.BangdanItemHolder target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description, such as 'levelView',
    // when the id is not found, so every one of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.id_item_level, "field 'levelView'");
    target.levelView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_good, "field 'goodView'");
    target.goodView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sale, "field 'saleView'");
    target.saleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav, "field 'favButton'");
    target.favButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.id_item_buy, "field 'buyButton'");
    target.buyButton = (android.widget.Button) view;
  }

  /**
   * Nulls each bound field so the holder stops pointing at the row's views; favBackground is not
   * touched here.
   */
  public static void reset(BangdanItemAdapter.BangdanItemHolder target) {
    target.levelView = null;
    target.imageView = null;
    target.titleView = null;
    target.goodView = null;
    target.priceView = null;
    target.saleView = null;
    target.favButton = null;
    target.buyButton = null;
  }
}
