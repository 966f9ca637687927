/*
 * Binds QiandiaoModelThreeFragment's title-bar views and click handlers to a view hierarchy, on
 * top of the bindings made for BaseListFragment. inject first runs the base class injection, then
 * finds each view by resource id, stores the title and care TextViews in the fragment, and
 * attaches listeners that forward clicks to the fragment's handler methods. reset clears fields in
 * the same layered way.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoModelThreeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoModelThreeFragment target, Object source) {
    // The parent's bindings go first, so inherited fields are set before this fragment's own views
    // are looked up.
    BaseListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws, naming the description string, when the id is absent, so the layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView' and method 'careClick'");
    target.careView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.careClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_share, "method 'shareClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_comment, "method 'commentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.commentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_tab, "method 'tabClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.tabClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in inject are not removed here.
   */
  public static void reset(com.lemon.jjs.fragment.QiandiaoModelThreeFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.titleView = null;
    target.careView = null;
  }
}
