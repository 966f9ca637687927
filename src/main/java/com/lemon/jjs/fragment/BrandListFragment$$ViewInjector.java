/*
 * Connects the views of a BrandListFragment layout to the fragment. The base class's injector runs
 * first, then the title field is set and the back icon and grid get listeners that forward to the
 * target. reset nulls the fields, starting with the base ones.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BrandListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandListFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // This throws when R.id.id_tv_title is absent, so a mismatched layout fails here and not
    // later.
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_grid_view, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
                AdapterView<?> p0,
                View p1,
                int p2,
                long p3
        ) {
          // The handler receives only the position; the row id and views are ignored.
          target.onItemClick(p2);
        }
      });
  }

  public static void reset(BrandListFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
    target.titleView = null;
  }
}
