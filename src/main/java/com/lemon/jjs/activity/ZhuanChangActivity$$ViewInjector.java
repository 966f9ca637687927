/*
 * Binds the views of the ZhuanChangActivity layout to that activity's fields through ButterKnife's
 * Finder, and connects their click handlers to its methods. inject looks up each view by id in
 * source and casts it to the field's type. For clickable views it also attaches a listener that
 * calls back into target, and reset clears the view fields again. inject must run after the layout
 * is in place, because every lookup is required.
 */
package com.lemon.jjs.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyGridView;

public class ZhuanChangActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails, with its quoted description in the error, when source holds
   * no view with that id. The cast after it fails if the view's type differs from the field's.
   */
  public static void inject(ButterKnife.Finder finder, final ZhuanChangActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
    target.rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_btn_back, "field 'backView' and method 'backViewClick'");
    target.backView = (Button) view;
    // The listener holds the final target, so each tap calls the activity's method with the tapped
    // view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.backViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_head_image, "field 'headView' and method 'headViewClick'");
    target.headView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.headViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_home, "field 'homeView' and method 'homeViewClick'");
    target.homeView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.homeViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_me, "field 'meView' and method 'meViewClick'");
    target.meView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.meViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rule_image, "field 'ruleView'");
    target.ruleView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_pinpai_image, "field 'pinpaiView' and method 'brandViewClick'");
    target.pinpaiView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.brandViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_miaosha_image, "field 'miaoshaView' and method 'secViewClick'");
    target.miaoshaView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.secViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tehui_image, "field 'tehuiView' and method 'saleViewClick'");
    target.tehuiView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.saleViewClick(p0);
        }
      });
    // The grid is an AdapterView, so it takes an item-click listener instead of a plain click
    // listener.
    view = finder.findRequiredView(source, R.id.id_pinpai_gridview, "field 'pinpaiGridView' and method 'brandItemClick'");
    target.pinpaiGridView = (MyGridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position is forwarded. brandItemClick uses it as an index into the brand list
          // that backs this grid's adapter.
          target.brandItemClick(p2);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.id_sec_gridview, "field 'miaoshaGridView'");
    target.miaoshaGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.id_tehui_gridview, "field 'tehuiGridView'");
    target.tehuiGridView = (MyGridView) view;
    // This view has no field. It is looked up only to attach the backClick listener, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Sets every view field bound by inject back to null. Listeners already attached to the views
   * stay on them.
   */
  public static void reset(ZhuanChangActivity target) {
    target.rootView = null;
    target.backView = null;
    target.titleView = null;
    target.swipeLayout = null;
    target.headView = null;
    target.homeView = null;
    target.meView = null;
    target.ruleView = null;
    target.pinpaiView = null;
    target.miaoshaView = null;
    target.tehuiView = null;
    target.pinpaiGridView = null;
    target.miaoshaGridView = null;
    target.tehuiGridView = null;
  }
}
