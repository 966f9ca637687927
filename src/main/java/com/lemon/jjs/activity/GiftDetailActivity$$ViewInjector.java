/*
 * Binds the detail screen's views for GiftDetailActivity. inject looks up each required view in
 * source by id, casts it to its field's type and stores it on the target, then attaches click
 * listeners that forward taps on the back icon and the shake control to backClick and shakeClick.
 * reset nulls the nine stored view fields but leaves the two click listeners on their views.
 */
package com.lemon.jjs.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GiftDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.GiftDetailActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, putting the quoted description in the
    // message, so a layout missing any of these ids fails here at inject time instead of later
    // with a null field.
    view = finder.findRequiredView(source, R.id.id_detail_frame, "field 'frameView'");
    // The cast relies on the layout declaring this id as a FrameLayout; any other widget class
    // gives a ClassCastException here.
    target.frameView = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.id_dots, "field 'dotsView'");
    target.dotsView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_detail_name, "field 'nameView'");
    target.nameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_number, "field 'numberView'");
    target.numberView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_brand, "field 'brandView'");
    target.brandView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_type, "field 'typeView'");
    target.typeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_title, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_size, "field 'sizeView'");
    target.sizeView = (android.widget.TextView) view;
    // The description names a method instead of a field because this view is only needed to hang a
    // listener on, and no field keeps it.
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
    view = finder.findRequiredView(source, R.id.id_detail_shake, "method 'shakeClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shakeClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the back and shake views were never stored, so there is nothing to
   * null for them.
   */
  public static void reset(com.lemon.jjs.activity.GiftDetailActivity target) {
    target.frameView = null;
    target.viewPager = null;
    target.dotsView = null;
    target.nameView = null;
    target.numberView = null;
    target.brandView = null;
    target.typeView = null;
    target.titleView = null;
    target.sizeView = null;
  }
}
