/*
 * Binds the single image view of RemenItemAdapter.ItemHolder by id, casting it to ImageView; reset
 * clears it back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class RemenItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RemenItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(RemenItemAdapter.ItemHolder target) {
    target.imageView = null;
  }
}
