/*
 * Binds QiandiaoModelSixFragment's views. It first runs the BaseListFragment binder for the
 * inherited fields, then stores titleView and careView and attaches click listeners that forward
 * to careClick, backClick, shareClick, commentClick and tabClick. reset clears the base fields
 * first and then these two.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoModelSixFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QiandiaoModelSixFragment target, Object source) {
    View view;
    // The base bindings run first with the same finder and source, so inherited fields are set
    // before the subclass's own; the layout must contain the ids both binders require.
    BaseListFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView' and method 'careClick'");
    target.careView = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.careClick(p0);
      }
    });
    // Views bound only to methods store nothing, which is why reset clears just titleView and
    // careView.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_share, "method 'shareClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_comment, "method 'commentClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_linear_tab, "method 'tabClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  public static void reset(QiandiaoModelSixFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.titleView = null;
    target.careView = null;
  }
}
