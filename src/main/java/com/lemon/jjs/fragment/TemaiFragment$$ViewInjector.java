/*
 * Wires TemaiFragment's click handlers to its inflated views. inject first runs the
 * BaseListFragment binding, then finds four required views by id and attaches listeners that
 * forward to titleBarClick, logoClick, seacherClick and itemClick. reset only delegates to the
 * base reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class TemaiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.TemaiFragment target, Object source) {
    // The superclass's views and handlers are bound before this class's own.
    BaseListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // The description string names the bound method and only shows up in the error raised when the
    // required view is missing.
    view = finder.findRequiredView(source, R.id.id_title_view, "method 'titleBarClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override 
        public void onClick(android.view.View p0) {
          target.titleBarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override 
        public void onClick(android.view.View p0) {
          target.logoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override 
        public void onClick(android.view.View p0) {
          target.seacherClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_list_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override 
        public void onItemClick(AdapterView<?> p0, android.view.View p1, int p2, long p3) {
          // Only the clicked position is forwarded; the fragment subtracts its two header rows
          // from it.
          target.itemClick(p2);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.TemaiFragment target) {
    // This class binds listeners but sets no fields of its own, so there is nothing extra to
    // clear.
    BaseListFragment$$ViewInjector.reset(target);
  }
}
