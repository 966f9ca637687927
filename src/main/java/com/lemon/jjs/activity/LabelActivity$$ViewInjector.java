/*
 * Binds the label screen's views to an activity. `inject` looks up each required view by id in the
 * source and stores four of them in the activity's fields. It also wires four click listeners that
 * forward to the activity's handler methods. `reset` sets those four fields back to null.
 */
package com.lemon.jjs.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class LabelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.LabelActivity target, Object source) {
    View view;
    // `findRequiredView` treats a missing id as an error, and the quoted text names the field or
    // method that needed that view.
    view = finder.findRequiredView(source, R.id.id_frame_label, "field 'frameView'");
    target.frameView = (android.widget.FrameLayout) view;
    // This view is both a field and a click target, so the single lookup is cast for the field and
    // also given a listener.
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView' and method 'imageClick'");
    target.imageView = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.imageClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_modify, "field 'nameView' and method 'modifyClick'");
    target.nameView = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.modifyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_grid_view, "field 'gridView'");
    target.gridView = (android.widget.GridView) view;
    // The back and go views are only click targets and no field keeps them, so `reset` has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_btn_go, "method 'goClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.goClick(p0);
        }
      });
  }

  /**
   * Only the four stored fields are cleared; the listeners set in `inject` stay attached to their
   * views.
   */
  public static void reset(com.lemon.jjs.activity.LabelActivity target) {
    target.frameView = null;
    target.imageView = null;
    target.nameView = null;
    target.gridView = null;
  }
}
