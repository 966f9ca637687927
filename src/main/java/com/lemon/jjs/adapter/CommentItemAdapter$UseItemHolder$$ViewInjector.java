/*
 * Binds the five views of CommentItemAdapter.UseItemHolder (image, title, subtitle, content and
 * time) from a view_mycomments_item row, and nulls all five in reset. ButterKnife.inject, called
 * in the holder's constructor, runs this class's inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CommentItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentItemAdapter.UseItemHolder target, Object source) {
    View view;
    // Lookups run in field order, and the first missing id throws with that field's name, leaving
    // the later fields unassigned.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_subtitle, "field 'subtitleView'");
    target.subtitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
  }

  public static void reset(CommentItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.contentView = null;
    target.timeView = null;
  }
}
