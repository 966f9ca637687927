/*
 * Binds BaseAbsListFragment's progress bar for ButterKnife. It first calls BaseFragment's binder,
 * so inject and reset also cover the inherited refresh layout as well as the new field.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BaseAbsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseAbsListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  public static void reset(BaseAbsListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.progressBar = null;
  }
}
