/*
 * Binds the four views of an act list row into ActListItemAdapter.ItemHolder. inject looks up each
 * id in the source through the finder and casts the view to the field's type. reset nulls the same
 * four fields, so the holder no longer refers to that row's views.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ActListItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActListItemAdapter.ItemHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    target.shareView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_more, "field 'moreView'");
    target.moreView = (ImageView) view;
  }

  public static void reset(ActListItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.timeView = null;
    target.shareView = null;
    target.moreView = null;
  }
}
