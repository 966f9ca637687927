/*
 * Binds WuSeFragment's click handlers to views in an inflated layout, after the
 * BaseStaggerdGridFragment injection has bound the inherited views. The two bar views send taps to
 * logoClick and seacherClick, and the grid sends item taps to itemClick; reset only passes on to
 * the parent's reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class WuSeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WuSeFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // method for that error message.
    view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.logoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.seacherClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_grid_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0, 
          android.view.View p1, 
          int p2, 
          long p3
        ) {
          // Only the raw position p2 is passed on; it still counts the grid's header rows, so the
          // target must subtract them.
          target.itemClick(p2);
        }
      });
  }

  public static void reset(WuSeFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
  }
}
