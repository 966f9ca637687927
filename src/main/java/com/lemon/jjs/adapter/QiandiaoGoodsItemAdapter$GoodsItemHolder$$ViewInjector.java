/*
 * Binds the six views of one goods row to the fields of QiandiaoGoodsItemAdapter.GoodsItemHolder,
 * and unbinds them again. inject looks up each id in source through the finder and casts the view
 * to its field's widget type. reset sets every field back to null so the holder no longer
 * references the row.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoGoodsItemAdapter$GoodsItemHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails with ButterKnife's error, whose text names the field, when
   * the id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final QiandiaoGoodsItemAdapter.GoodsItemHolder target, Object source) {
    View view;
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

  public static void reset(QiandiaoGoodsItemAdapter.GoodsItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.fromView = null;
    target.titleView = null;
    target.priceView = null;
    target.salesView = null;
  }
}
