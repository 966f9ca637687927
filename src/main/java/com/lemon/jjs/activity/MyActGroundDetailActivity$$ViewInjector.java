/*
 * Binds the ground-detail activity's refresh layout, code field, rule image, product grid and go
 * button, then attaches click listeners: the go button calls submitClick and the back icon calls
 * backClick. reset nulls the five fields but removes neither listener. inject must follow
 * setContentView, since findRequiredView fails on any id missing from the layout.
 */
package com.lemon.jjs.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyGridView;

public class MyActGroundDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.MyActGroundDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_et_code, "field 'codeView'");
    target.codeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_iv_rule, "field 'ruleView'");
    target.ruleView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_grid_view, "field 'gridView'");
    target.gridView = (MyGridView) view;
    // One lookup serves both the field and the listener, so the button and the submit handler
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.id_btn_go, "field 'goView' and method 'submitClick'");
    target.goView = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submitClick(p0);
        }
      });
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

  public static void reset(MyActGroundDetailActivity target) {
    target.swipeLayout = null;
    target.codeView = null;
    target.ruleView = null;
    target.gridView = null;
    target.goView = null;
  }
}
