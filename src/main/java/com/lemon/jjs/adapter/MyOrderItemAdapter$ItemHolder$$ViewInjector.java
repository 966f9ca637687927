/*
 * Finds an order row's number text and two buttons by id and stores them in the holder's fields;
 * reset sets all three back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyOrderItemAdapter$ItemHolder$$ViewInjector {
  /**
   * Each lookup is required; a layout lacking one of these ids makes the finder fail with the
   * quoted field text.
   */
  public static void inject(ButterKnife.Finder finder, final MyOrderItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_ordernumber, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_btn1, "field 'btn1View'");
    target.btn1View = (Button) view;
    view = finder.findRequiredView(source, R.id.id_item_btn2, "field 'btn2View'");
    target.btn2View = (Button) view;
  }

  public static void reset(MyOrderItemAdapter.ItemHolder target) {
    target.numberView = null;
    target.btn1View = null;
    target.btn2View = null;
  }
}
