/*
 * Binds a property row's name and value text views into its holder, and reset clears both
 * references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ECGoodsDetailActivity$ECGoodsPropItemAdapter$ItemHolder$$ViewInjector {
  /**
   * Both ids must be in the row view passed as source, and each must be a TextView, or the lookup
   * or the cast fails.
   */
  public static void inject(final ButterKnife.Finder finder, final ECGoodsDetailActivity.ECGoodsPropItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_value, "field 'valueView'");
    target.valueView = (TextView) view;
  }

  public static void reset(ECGoodsDetailActivity.ECGoodsPropItemAdapter.ItemHolder target) {
    target.nameView = null;
    target.valueView = null;
  }
}
