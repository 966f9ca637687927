/*
 * Binds the add icon and name text of one history row to its ItemHolder fields, and reset nulls
 * them again; both ids are required, so inject fails on a row layout that lacks either.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SeekActivity$HistoryItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SeekActivity.HistoryItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_add, "field 'addView'");
    target.addView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_name, "field 'nameView'");
    target.nameView = (TextView) view;
  }

  public static void reset(SeekActivity.HistoryItemAdapter.ItemHolder target) {
    target.addView = null;
    target.nameView = null;
  }
}
