/*
 * Binds MyOrderFragment's layout views, including the two tab buttons, to its fields after the
 * BaseListFragment bindings, and routes back-icon clicks to backClick; reset nulls those fields.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyOrderFragment target, Object source) {
    // The base class's bindings are applied first.
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup throws if its id is absent, naming the field in the message.
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    // The tab buttons are only bound here; their click listeners are attached by the fragment
    // itself.
    view = finder.findRequiredView(source, R.id.id_order_all, "field 'btnAll'");
    target.btnAll = (Button) view;
    view = finder.findRequiredView(source, R.id.id_order_other, "field 'btnOther'");
    target.btnOther = (Button) view;
    // The back icon is bound only for its click.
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
   * Clears the base-class fields first, then this fragment's own; view listeners are left in
   * place.
   */
  public static void reset(com.lemon.jjs.fragment.MyOrderFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.bgView = null;
    target.imageView = null;
    target.headView = null;
    target.contentView = null;
    target.btnAll = null;
    target.btnOther = null;
  }
}
