/*
 * Binds AddressMFragment. The base class binder fills the inherited fields first. Then click
 * listeners on the back icon and the add text view pass the clicked view to backClick and
 * addClick. reset only calls the base class reset, since this class adds no injected fields.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class AddressMFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.AddressMFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_add, "method 'addClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.addClick(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.AddressMFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

  }
}
