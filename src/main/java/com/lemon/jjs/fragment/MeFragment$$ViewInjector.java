/*
 * Connects MeFragment to its inflated layout: inject looks up each view by id in the given source,
 * stores the ones MeFragment keeps as fields, and wires click listeners that forward to
 * MeFragment's handler methods. reset clears those same fields so the fragment stops holding views
 * once they are released. Call inject after the layout exists and reset before the views are
 * dropped. Views that only carry a click handler are never stored, so reset has nothing to clear
 * for them.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MeFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order, and the local view variable is reused for each id. A failed
   * lookup stops the method part way, so later fields stay unset and later listeners stay
   * unregistered. Every listener captures the final target, so each click calls back into the same
   * fragment instance that was injected.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MeFragment target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it fails and uses the quoted
    // description to say which field or method needed it. A layout without this id therefore fails
    // here, before any field is assigned.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    // The cast must match the widget type in the layout; if the layout puts a different view class
    // under this id, the cast throws.
    target.swipeLayout = (SwipeRefreshLayout) view;
    // This id serves both a field and a click method, so the same view object is stored and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.id_iv_photo, "field 'photoView' and method 'photoClick'");
    target.photoView = (ImageView) view;
    // Clicks forward the clicked view as p0; the fragment's photoClick receives it unchanged.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.photoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_setting, "field 'settingView' and method 'settingClick'");
    target.settingView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.settingClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_name, "field 'nameView' and method 'nameClick'");
    target.nameView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.nameClick(p0);
        }
      });
    // The counter text views from here to addView are stored only and get no listener;
    // MeFragment's handler writes text into them.
    view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView'");
    target.careView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_share, "field 'shareView'");
    target.shareView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_comment, "field 'commentView'");
    target.commentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_order, "field 'orderView'");
    target.orderView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_label, "field 'addView'");
    target.addView = (TextView) view;
    // This and every lookup below only attach a click listener. The view is not kept in a field,
    // which is why reset lists nine fields and none of these.
    view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.logoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_userinfo, "method 'infoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.infoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_account, "method 'accountClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.accountClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_care, "method 'careClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.careClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_comment, "method 'commentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.commentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_share, "method 'shareClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_address, "method 'addressClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.addressClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_order, "method 'orderClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.orderClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_myorder, "method 'myOrderClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.myOrderClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_gift, "method 'myGiftClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.myGiftClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_question, "method 'feedbackClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.feedbackClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the nine fields inject assigns. The listeners already set on the views are left
   * in place.
   */
  public static void reset(com.lemon.jjs.fragment.MeFragment target) {
    target.swipeLayout = null;
    target.photoView = null;
    target.settingView = null;
    target.nameView = null;
    target.careView = null;
    target.shareView = null;
    target.commentView = null;
    target.orderView = null;
    target.addView = null;
  }
}
