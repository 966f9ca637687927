/*
 * Connects the views of a BrandAllFragment layout to the fragment. inject first lets the base
 * class's injector bind its views, then sets titleView and installs click listeners that call back
 * into the target. reset clears the bindings in the same base-first order.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BrandAllFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandAllFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing and names the member in its message, so a
    // layout without this view fails during injection.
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
          // Only the adapter position is passed on; the parent, clicked view and row id are
          // dropped.
          target.onItemClick(p2);
        }
      });
  }

  public static void reset(BrandAllFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
    target.titleView = null;
  }
}
