/*
 * Binds a ShareContentsFragment's views: the base list injector runs first for inherited fields,
 * then the header ImageView is looked up; reset clears them in that same order.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareContentsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.ShareContentsFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);
  View view;
    // A missing id_image_bg fails here rather than leaving bgView null.
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.ShareContentsFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.bgView = null;
  }
}
