/*
 * Wires the login button. inject runs the base binding, finds the required view and attaches a
 * click listener that passes the clicked view to target.clickLogin. reset only undoes the base
 * binding, since no field is stored for this view.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PriceNoticeLoginedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.PriceNoticeLoginedFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // The description string names the bound method in Butter Knife's error if the id is absent.
    view = finder.findRequiredView(source, R.id.id_pricenotice_login, "method 'clickLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickLogin(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.PriceNoticeLoginedFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

  }
}
