/*
 * Binds the image and name views of CatItemAdapter.CatItemHolder from a cat item row, and clears
 * them again in reset. ButterKnife.inject, called in the holder's constructor, runs this class's
 * inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CatItemAdapter$CatItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CatItemAdapter.CatItemHolder target, Object source) {
    View view;
    // findRequiredView throws if the row lacks this id and names the field in its error, so the
    // later field is left unassigned.
    view = finder.findRequiredView(source, R.id.id_cat_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_cat_item_name, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(CatItemAdapter.CatItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
