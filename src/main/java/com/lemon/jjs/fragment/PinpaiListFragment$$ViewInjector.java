/*
 * Wires PinpaiListFragment by first running the base class's bindings so inherited views are set.
 * It then adds a click listener on the grid that forwards only the clicked position to
 * onItemClick. reset only delegates, since no fields of its own are bound.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class PinpaiListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.PinpaiListFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_grid_view, "method 'onItemClick'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p2);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.PinpaiListFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
  }
}
