/*
 * Binds the fragment's views and click handlers on top of the list base class's bindings. inject
 * first runs the base injector, then looks up each required view in source, stores the title and
 * care views in the target's fields, and attaches listeners that forward each click to the
 * matching handler method on the target. reset runs the base reset and then nulls only the two
 * stored fields; the listeners set by inject are not removed.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoModelFiveFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoModelFiveFragment target, Object source) {
    // The base bindings run first, so the target's inherited view fields are filled before this
    // class adds its own.
    BaseListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails if the id is absent from source, and the description text names this
    // binding in that failure.
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // The care view is both stored in a field and given a listener, so its description names the
    // field and the method.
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
    // The back, share, comment and tab views only get listeners and are not stored, so reset has
    // nothing to clear for them.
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

  public static void reset(com.lemon.jjs.fragment.QiandiaoModelFiveFragment target) {
    // The base fields are cleared before this class's two fields, mirroring the order used in
    // inject.
    BaseListFragment$$ViewInjector.reset(target);
    target.titleView = null;
    target.careView = null;
  }
}
