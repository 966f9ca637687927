/*
 * Wires a ShareGoodsFragment after the base list injector has bound its inherited fields,
 * forwarding the back icon's click to the fragment's backClick. reset only delegates, since no
 * field of its own is stored here.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.ShareGoodsFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);
  View view;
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

  public static void reset(com.lemon.jjs.fragment.ShareGoodsFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
  }
}
