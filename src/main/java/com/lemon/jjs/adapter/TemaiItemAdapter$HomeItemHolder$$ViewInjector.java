/*
 * Binds and unbinds the seven views of a TemaiItemAdapter row holder through ButterKnife. inject
 * finds each id inside source and casts the view into its holder field.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class TemaiItemAdapter$HomeItemHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field text, and a view of another
   * widget type fails its cast. So the layout must contain all seven ids with these widget types.
   */
  public static void inject(ButterKnife.Finder finder, TemaiItemAdapter.HomeItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_subtitle, "field 'subtitleView'");
    target.subtitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_ship, "field 'shipView'");
    target.shipView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_discount, "field 'discountView'");
    target.discountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_originalprice, "field 'originalpriceView'");
    target.originalpriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  public static void reset(TemaiItemAdapter.HomeItemHolder target) {
    target.titleView = null;
    target.subtitleView = null;
    target.shipView = null;
    target.discountView = null;
    target.priceView = null;
    target.originalpriceView = null;
    target.imageView = null;
  }
}
