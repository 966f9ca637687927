/*
 * Binds and releases MyGiftShareFragment's views. inject runs the base list fragment's binding and
 * then stores the required background image on the target. reset undoes the base binding and nulls
 * that field.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyGiftShareFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyGiftShareFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Throws instead of returning null if the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.MyGiftShareFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

    target.bgView = null;
  }
}
