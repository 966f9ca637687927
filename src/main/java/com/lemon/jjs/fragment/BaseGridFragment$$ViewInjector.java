/*
 * Binds BaseGridFragment's GridView from id_grid_view after delegating to BaseAbsListFragment's
 * binder, which in turn binds the progress bar and the refresh layout. reset clears them through
 * the same chain.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaseGridFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseGridFragment target, Object source) {
    BaseAbsListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_grid_view, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  public static void reset(BaseGridFragment target) {
    BaseAbsListFragment$$ViewInjector.reset(target);
    target.gridView = null;
  }
}
