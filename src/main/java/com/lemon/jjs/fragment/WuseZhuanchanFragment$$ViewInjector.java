/*
 * Wires the fragment's views to its handler methods: once the base list fragment's own bindings
 * have run, clicks on the back icon go to backClick, and row clicks in the list go to itemClick,
 * which receives only the adapter position. reset just delegates to the base class.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class WuseZhuanchanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.WuseZhuanchanFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    // The view found here is cast to AdapterView, and findRequiredView throws with the given
    // description if the id is missing from the layout.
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

  public static void reset(com.lemon.jjs.fragment.WuseZhuanchanFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

  }
}
