/*
 * Binds a grid cell's holder to its view: `inject` finds the required item-name view in the given
 * source and stores it as `titleView`, and `reset` clears that field.
 */
package com.lemon.jjs.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class LabelActivity$ItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.LabelActivity.ItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
  }

  public static void reset(com.lemon.jjs.activity.LabelActivity.ItemAdapter.ItemHolder target) {
    target.titleView = null;
  }
}
