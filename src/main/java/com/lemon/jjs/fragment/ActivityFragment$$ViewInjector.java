/*
 * Binds ActivityFragment. The base class binder runs first for the inherited fields. Then click
 * listeners are attached to the logo, title bar and search views, and an item-click listener to
 * the list view. The item listener passes only the clicked position p2, which counts any header
 * views. reset only calls the base class reset, since this class injects no fields of its own.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.ActivityFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.logoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_title_view, "method 'titleBarClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.titleBarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.seacherClick(p0);
        }
      });
    // The found view is cast to AdapterView, so this id must name an AdapterView subclass or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.id_list_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p2);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.ActivityFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

  }
}
