/*
 * Binds BaseStaggerdGridFragment's StaggeredGridView from id_grid_view on top of the
 * BaseAbsListFragment chain. It uses the same id as the plain grid, so each layout must give that
 * id a view of the type its fragment casts to.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;
import com.lemon.jjs.R;

public class BaseStaggerdGridFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseStaggerdGridFragment target, Object source) {
    BaseAbsListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_grid_view, "field 'gridView'");
    target.gridView = (StaggeredGridView) view;
  }

  public static void reset(BaseStaggerdGridFragment target) {
    BaseAbsListFragment$$ViewInjector.reset(target);
    target.gridView = null;
  }
}
