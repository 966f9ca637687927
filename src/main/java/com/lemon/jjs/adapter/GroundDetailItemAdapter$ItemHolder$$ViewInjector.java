/*
 * Looks up the image and title views of a row by id and assigns them to a
 * GroundDetailItemAdapter.ItemHolder, and reset nulls both fields. findRequiredView throws with
 * the field name when either id is absent from the layout.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GroundDetailItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.GroundDetailItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(com.lemon.jjs.adapter.GroundDetailItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.titleView = null;
  }
}
