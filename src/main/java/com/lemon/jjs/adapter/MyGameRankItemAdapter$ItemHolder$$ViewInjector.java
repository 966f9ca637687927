/*
 * Finds the rank row's icon, number, name and score views by id and stores them in the holder's
 * fields; reset nulls all four so the holder lets go of them.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyGameRankItemAdapter$ItemHolder$$ViewInjector {
  /**
   * Every lookup is required: a layout missing any of these ids makes the finder fail with the
   * quoted field text.
   */
  public static void inject(ButterKnife.Finder finder, final MyGameRankItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_icon, "field 'iconView'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_number, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_score, "field 'scoreView'");
    target.scoreView = (TextView) view;
  }

  public static void reset(MyGameRankItemAdapter.ItemHolder target) {
    target.iconView = null;
    target.numberView = null;
    target.nameView = null;
    target.scoreView = null;
  }
}
