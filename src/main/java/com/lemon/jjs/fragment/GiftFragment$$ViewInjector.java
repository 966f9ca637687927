/*
 * Binds GiftFragment's view fields by looking up each id in the inflated layout through the
 * ButterKnife finder and casting the found view to the field's type. It also wires the back
 * image's clicks to backClick. inject must run after the layout exists and before the fragment
 * touches its fields. reset nulls the seven view fields but leaves the listener on the back view
 * in place.
 */
package com.lemon.jjs.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GiftFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftFragment target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.id_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.id_linear_all, "field 'linearAll'");
    target.linearAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_linear_me, "field 'linearMe'");
    target.linearMe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_iv_all, "field 'ivAll'");
    target.ivAll = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_me, "field 'ivMe'");
    target.ivMe = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_all, "field 'tvAll'");
    target.tvAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_me, "field 'tvMe'");
    target.tvMe = (TextView) view;
    // The back view gets no field, only a listener that passes the clicked view on to
    // target.backClick.
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  public static void reset(GiftFragment target) {
    target.viewPager = null;
    target.linearAll = null;
    target.linearMe = null;
    target.ivAll = null;
    target.ivMe = null;
    target.tvAll = null;
    target.tvMe = null;
  }
}
