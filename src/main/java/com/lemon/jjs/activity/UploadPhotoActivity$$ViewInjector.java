/*
 * Wires UploadPhotoActivity's name and icon views into its fields. It also attaches click
 * listeners to five views (back, about, version, clean and exit), each passing the clicked view to
 * the target method of the same name. Every lookup is required, so a layout without any of these
 * ids fails inside inject rather than later at a click. reset clears only the two stored fields.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class UploadPhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UploadPhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tv_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_iv_icon, "field 'iconView'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
    // The about, version, clean and exit rows get listeners but are not stored, so reset does not
    // touch them.
    view = finder.findRequiredView(source, R.id.id_rl_about, "method 'aboutClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.aboutClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rl_version, "method 'versionClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.versionClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rl_clean, "method 'cleanClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cleanClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rl_exit, "method 'exitClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.exitClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the listeners set in inject stay on the views.
   */
  public static void reset(UploadPhotoActivity target) {
    target.nameView = null;
    target.iconView = null;
  }
}
