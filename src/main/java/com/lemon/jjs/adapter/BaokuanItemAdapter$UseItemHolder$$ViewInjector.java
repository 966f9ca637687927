/*
 * Binds the eleven view fields of a BaokuanItemAdapter.UseItemHolder to the views carrying
 * matching ids in the given source, and clears them again. The casts fix the type each id must
 * have in the row layout: the image, from and fav ids must be ImageViews, the relayout id a
 * RelativeLayout, and the rest TextViews.
 */
package com.lemon.jjs.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaokuanItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaokuanItemAdapter.UseItemHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so every one of
    // these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_originalprice, "field 'originalView'");
    target.originalView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_discount, "field 'discountView'");
    target.discountView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_top, "field 'topView'");
    target.topView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_from, "field 'fromView'");
    target.fromView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_sale, "field 'saleView'");
    target.saleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav, "field 'favView'");
    target.favView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    target.shareView = (android.widget.TextView) view;
    // rlFavView is the clickable follow area; the adapter stores the row's position in its tag.
    view = finder.findRequiredView(source, R.id.id_item_relayout, "field 'rlFavView'");
    target.rlFavView = (android.widget.RelativeLayout) view;
  }

  /**
   * Drops every view reference the holder keeps.
   */
  public static void reset(BaokuanItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.priceView = null;
    target.originalView = null;
    target.discountView = null;
    target.topView = null;
    target.fromView = null;
    target.saleView = null;
    target.favView = null;
    target.shareView = null;
    target.rlFavView = null;
  }
}
