/*
 * Binds the two image views of a ModelFiveItemAdapter row holder. inject looks up each view by id
 * in the given source and casts it into the matching holder field. reset sets both fields back to
 * null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ModelFiveItemAdapter$HomeItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelFiveItemAdapter.HomeItemHolder target, Object source) {
    View view;
    // This is a required lookup, so a row layout without this id fails here with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.id_item_image1, "field 'image1View'");
    target.image1View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_image2, "field 'image2View'");
    target.image2View = (ImageView) view;
  }

  public static void reset(ModelFiveItemAdapter.HomeItemHolder target) {
    target.image1View = null;
    target.image2View = null;
  }
}
