/*
 * Binds the three image views of a ModelThreeItemAdapter row holder. inject finds each view by id
 * in the source and casts it into its field. reset sets all three fields back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ModelThreeItemAdapter$HomeItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelThreeItemAdapter.HomeItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image1, "field 'image1View'");
    target.image1View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_image2, "field 'image2View'");
    target.image2View = (ImageView) view;
    // A row layout without this third id fails the required lookup.
    view = finder.findRequiredView(source, R.id.id_item_image3, "field 'image3View'");
    target.image3View = (ImageView) view;
  }

  public static void reset(ModelThreeItemAdapter.HomeItemHolder target) {
    target.image1View = null;
    target.image2View = null;
    target.image3View = null;
  }
}
