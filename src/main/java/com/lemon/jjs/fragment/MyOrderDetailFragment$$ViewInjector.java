/*
 * Binds the views of MyOrderDetailFragment's layout to its fields and wires two click listeners,
 * after first applying the BaseListFragment bindings; reset clears the same fields again.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyOrderDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyOrderDetailFragment target, Object source) {
    // Parent bindings run first, so the base-class fields are filled before this fragment's own.
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the
    // missing binding in that error.
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_orderid, "field 'orderIdView'");
    target.orderIdView = (TextView) view;
    // One button both fills goView and forwards its clicks to goClick.
    view = finder.findRequiredView(source, R.id.id_btn_go, "field 'goView' and method 'goClick'");
    target.goView = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goClick(p0);
        }
      });
    // The back icon gets only a listener, with no field to clear in reset.
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled here; listeners set in inject stay on their views.
   */
  public static void reset(com.lemon.jjs.fragment.MyOrderDetailFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.imageView = null;
    target.headView = null;
    target.contentView = null;
    target.orderIdView = null;
    target.goView = null;
  }
}
