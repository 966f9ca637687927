/*
 * Binds BaseFragment's SwipeRefreshLayout from id_refresh_layout. findRequiredView fails with the
 * given field description when source lacks that id, and reset clears the reference.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(BaseFragment target) {
    target.refreshLayout = null;
  }
}
