/*
 * Binds a JingxuanFragment's views by first running the base list fragment's binding, then finding
 * the required to-top button and routing its clicks to clickToTop. reset only runs the base reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class JingxuanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.JingxuanFragment target, Object source) {
    // Runs first so the inherited fields are bound before this class adds its own listener.
    com.lemon.jjs.fragment.BaseListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_to_top_button, "method 'clickToTop'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickToTop(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.JingxuanFragment target) {
    com.lemon.jjs.fragment.BaseListFragment$$ViewInjector.reset(target);
  }
}
