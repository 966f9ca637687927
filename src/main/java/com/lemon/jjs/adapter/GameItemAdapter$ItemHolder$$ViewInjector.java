/*
 * Binds and clears the single image view that a GameItemAdapter row holder keeps, finding it by
 * view id in the given source.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GameItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GameItemAdapter.ItemHolder target, Object source) {
    View view;
    // A missing id makes ButterKnife fail with a message naming imageView instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(GameItemAdapter.ItemHolder target) {
    // Releases the view reference; inject must run again before the field is read.
    target.imageView = null;
  }
}
