/*
 * Binds the image and name views of a row to a SeekHotItemAdapter.ItemHolder through the Finder,
 * and reset nulls both fields.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SeekHotItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SeekHotItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(SeekHotItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
