/*
 * Binds BrandItemAdapter.ItemHolder's imageView to the view with id id_pinpai_item_image found in
 * a source, and reset sets that field back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BrandItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandItemAdapter.ItemHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the field is
    // never left unbound after inject returns.
    view = finder.findRequiredView(source, R.id.id_pinpai_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(BrandItemAdapter.ItemHolder target) {
    target.imageView = null;
  }
}
