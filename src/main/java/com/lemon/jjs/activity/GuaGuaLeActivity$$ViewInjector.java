/*
 * Binds the scratch-card activity's background image and frame views and wires the back icon to
 * its backClick handler. inject must run after the layout is set, since findRequiredView fails on
 * any id missing from it. reset clears the two fields but leaves the click listener attached.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GuaGuaLeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.GuaGuaLeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ggl_bgimage, "field 'bgView'");
    target.bgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_ggl_frame, "field 'frameView'");
    target.frameView = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  public static void reset(GuaGuaLeActivity target) {
    target.bgView = null;
    target.frameView = null;
  }
}
