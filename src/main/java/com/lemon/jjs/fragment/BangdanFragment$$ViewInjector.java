/*
 * Binds and unbinds BangdanFragment's views: inject runs the base list fragment's binding first,
 * then requires the title view; reset clears the base fields first, then the title field.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BangdanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.BangdanFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_bangdan_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(com.lemon.jjs.fragment.BangdanFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.titleView = null;
  }
}
