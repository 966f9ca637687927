/*
 * Binds the title, discount, image and time views of an activity row into
 * ActivityItemAdapter.HomeItemHolder, casting each to its field's type. reset nulls the same four
 * fields. Every lookup is required, so a layout lacking any of these ids fails at inject with that
 * field named in the error.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ActivityItemAdapter$HomeItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityItemAdapter.HomeItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_discount, "field 'discountView'");
    target.discountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
  }

  public static void reset(ActivityItemAdapter.HomeItemHolder target) {
    target.titleView = null;
    target.discountView = null;
    target.imageView = null;
    target.timeView = null;
  }
}
