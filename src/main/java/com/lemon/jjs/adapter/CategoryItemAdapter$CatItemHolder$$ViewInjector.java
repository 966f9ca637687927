/*
 * Binds the image and title views of CategoryItemAdapter.CatItemHolder from a view_category_item
 * row, and nulls both again in reset. ButterKnife.inject, called in the holder's constructor, runs
 * this class's inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CategoryItemAdapter$CatItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CategoryItemAdapter.CatItemHolder target, Object source) {
    View view;
    // Each lookup throws when the id is absent and names the target field, stopping before the
    // fields that follow.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(CategoryItemAdapter.CatItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
