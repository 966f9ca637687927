/*
 * Binds the six child views of a search-result row to the fields of a
 * SearchGoodsItemAdapter.GoodsItemHolder and clears them again. inject looks up each id in source
 * through the given Finder and casts it to the field's widget type. reset nulls the same fields so
 * the holder stops referring to the row's views.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SearchGoodsItemAdapter$GoodsItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchGoodsItemAdapter.GoodsItemHolder target, Object source) {
    View view;
    // Each lookup passes the field's description so that an id missing from the layout can be
    // reported by field name. The cast on the next line assumes the layout declares that id with a
    // matching widget type.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_flag, "field 'flagView'");
    target.flagView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_from, "field 'fromView'");
    target.fromView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sale, "field 'salesView'");
    target.salesView = (TextView) view;
  }

  /**
   * Overwrites every field that inject filled with null. Calling it on a holder that was never
   * injected only writes nulls.
   */
  public static void reset(SearchGoodsItemAdapter.GoodsItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.fromView = null;
    target.titleView = null;
    target.priceView = null;
    target.salesView = null;
  }
}
