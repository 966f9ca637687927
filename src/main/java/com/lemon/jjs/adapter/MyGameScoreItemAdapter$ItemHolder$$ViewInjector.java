/*
 * Finds the time and score views of a score row by id, stores them in the holder, and sets them
 * back to null in reset.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyGameScoreItemAdapter$ItemHolder$$ViewInjector {
  /**
   * Both lookups are required, so a missing id makes the finder fail.
   */
  public static void inject(ButterKnife.Finder finder, final MyGameScoreItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_score, "field 'scoreView'");
    target.scoreView = (TextView) view;
  }

  public static void reset(MyGameScoreItemAdapter.ItemHolder target) {
    target.timeView = null;
    target.scoreView = null;
  }
}
