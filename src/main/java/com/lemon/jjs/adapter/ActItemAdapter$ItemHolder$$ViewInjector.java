/*
 * Binds and clears the single image view that an ActItemAdapter row holder keeps, finding it by
 * view id in the given source.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ActItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActItemAdapter.ItemHolder target, Object source) {
    View view;
    // If the layout lacks this id, ButterKnife fails with a message naming imageView rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(ActItemAdapter.ItemHolder target) {
    // Drops the holder's reference to the view; inject must run again before the field is used.
    target.imageView = null;
  }
}
