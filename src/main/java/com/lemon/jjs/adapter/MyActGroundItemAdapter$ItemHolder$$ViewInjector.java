/*
 * Binds and clears the title, time and image views of a MyActGroundItemAdapter row holder, each
 * found by view id in the given source.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyActGroundItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyActGroundItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    // imageView is looked up last but is also the view the adapter puts the click listener on.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  /**
   * Drops all three references; inject must run again before they are read.
   */
  public static void reset(MyActGroundItemAdapter.ItemHolder target) {
    target.titleView = null;
    target.timeView = null;
    target.imageView = null;
  }
}
