/*
 * Binds the ModelSixItemAdapter row holder. inject finds the three image views and the collapsible
 * sub-layout by id in the source and casts each into its holder field. reset sets all four fields
 * back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ModelSixItemAdapter$HomeItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelSixItemAdapter.HomeItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image1, "field 'image1View'");
    target.image1View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_image2, "field 'image2View'");
    target.image2View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_image3, "field 'image3View'");
    target.image3View = (ImageView) view;
    // The row layout must use a LinearLayout for this id, or the cast fails. The adapter shows and
    // hides this sub-layout.
    view = finder.findRequiredView(source, R.id.id_item_subview, "field 'subView'");
    target.subView = (LinearLayout) view;
  }

  public static void reset(ModelSixItemAdapter.HomeItemHolder target) {
    target.image1View = null;
    target.image2View = null;
    target.image3View = null;
    target.subView = null;
  }
}
