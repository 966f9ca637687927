/*
 * Binds and unbinds the six views of a ShareGoodsItemAdapter row holder through ButterKnife.
 * inject finds each view by its id inside source and casts it into the matching holder field.
 * reset sets every field back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareGoodsItemAdapter$UseItemHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error quoting the given field text if the id is absent from
   * source, and a view of another widget type fails its cast. So the row layout must contain all
   * six ids, each with the type used here.
   */
  public static void inject(ButterKnife.Finder finder, ShareGoodsItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sale, "field 'saleView'");
    target.saleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_date, "field 'dateView'");
    target.dateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_shareto, "field 'sharetoView'");
    target.sharetoView = (TextView) view;
  }

  public static void reset(ShareGoodsItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.priceView = null;
    target.saleView = null;
    target.dateView = null;
    target.sharetoView = null;
  }
}
