/*
 * Binds the six views of GiftShareItemAdapter.UseItemHolder from a view_giftshare_item row: image,
 * title, from, time, share-to text and the share button. reset nulls each field again.
 * ButterKnife.inject, called in the holder's constructor, runs this class's inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GiftShareItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftShareItemAdapter.UseItemHolder target, Object source) {
    View view;
    // Lookups go in field order and throw on a missing id, naming the field, so any later fields
    // stay unset.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_from, "field 'fromView'");
    target.fromView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_shareto, "field 'sharetoView'");
    target.sharetoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    // id_item_share must be a Button in this layout or the cast fails.
    target.shareView = (Button) view;
  }

  public static void reset(GiftShareItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.fromView = null;
    target.timeView = null;
    target.sharetoView = null;
    target.shareView = null;
  }
}
