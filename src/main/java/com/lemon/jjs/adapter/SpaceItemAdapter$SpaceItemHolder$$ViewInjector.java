/*
 * Binds the image, title and nested grid of a space group row to SpaceItemAdapter.SpaceItemHolder,
 * and reset clears all three fields to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SpaceItemAdapter$SpaceItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.SpaceItemAdapter.SpaceItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_space_item_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_space_item_title, "field 'textView'");
    target.textView = (android.widget.TextView) view;
    // The grid is cast to MyGridView, so the layout must declare that type under this id or the
    // cast throws.
    view = finder.findRequiredView(source, R.id.id_space_item_grid, "field 'gridView'");
    target.gridView = (com.lemon.jjs.view.MyGridView) view;
  }

  public static void reset(com.lemon.jjs.adapter.SpaceItemAdapter.SpaceItemHolder target) {
    target.imageView = null;
    target.textView = null;
    target.gridView = null;
  }
}
