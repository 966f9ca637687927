/*
 * Binds BaseListFragment's ListView and empty-state TextView after the BaseAbsListFragment chain
 * has bound the progress bar and refresh layout. Both ids are required, so a layout missing either
 * one fails at inject time. reset nulls the fields in the same order.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaseListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseListFragment target, Object source) {
    BaseAbsListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  public static void reset(BaseListFragment target) {
    BaseAbsListFragment$$ViewInjector.reset(target);
    target.listView = null;
    target.emptyView = null;
  }
}
