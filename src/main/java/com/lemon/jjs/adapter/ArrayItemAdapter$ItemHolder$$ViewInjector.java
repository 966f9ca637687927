/*
 * Binds the image and title views of an array row into ArrayItemAdapter.ItemHolder. inject needs
 * both ids in the row layout and fails naming the field otherwise. reset nulls both fields.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ArrayItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ArrayItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(ArrayItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
