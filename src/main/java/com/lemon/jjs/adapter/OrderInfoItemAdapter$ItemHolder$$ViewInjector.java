/*
 * Binds the name, count and price text views of an OrderInfoItemAdapter row holder. inject casts
 * each view found by id into its field. reset sets all three fields back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class OrderInfoItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderInfoItemAdapter.ItemHolder target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_number, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
  }

  public static void reset(OrderInfoItemAdapter.ItemHolder target) {
    target.nameView = null;
    target.numberView = null;
    target.priceView = null;
  }
}
