/*
 * Binds and releases MyGiftFragment's views. inject first runs the base list fragment's binding
 * and then stores the required background image on the target. reset undoes the base binding and
 * then nulls that field.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyGiftFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyGiftFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Butter Knife's findRequiredView throws rather than returning null when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.MyGiftFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

    target.bgView = null;
  }
}
