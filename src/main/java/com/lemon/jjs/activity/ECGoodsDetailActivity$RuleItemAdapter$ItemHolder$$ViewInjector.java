/*
 * Binds a specification cell's label and its clickable root layout into the holder, and reset
 * clears both.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ECGoodsDetailActivity$RuleItemAdapter$ItemHolder$$ViewInjector {
  /**
   * The source must be the inflated cell: the label id must hold a TextView and the root id a
   * LinearLayout.
   */
  public static void inject(final ButterKnife.Finder finder, final ECGoodsDetailActivity.RuleItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
    target.rootView = (LinearLayout) view;
  }

  public static void reset(ECGoodsDetailActivity.RuleItemAdapter.ItemHolder target) {
    target.titleView = null;
    target.rootView = null;
  }
}
