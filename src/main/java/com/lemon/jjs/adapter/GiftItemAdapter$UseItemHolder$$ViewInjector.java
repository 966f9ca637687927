/*
 * Binds the seven views of GiftItemAdapter.UseItemHolder from a view_gift_item row: an image, four
 * text views, and the share and get buttons. reset nulls each field again. ButterKnife.inject,
 * called in the holder's constructor, runs this class's inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GiftItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftItemAdapter.UseItemHolder target, Object source) {
    View view;
    // findRequiredView throws on a missing id and puts the field string in the message, so the
    // fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_detail, "field 'detailView'");
    target.detailView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_state, "field 'stateView'");
    target.stateView = (TextView) view;
    // The share and get ids must resolve to Button views in the layout, or these casts throw
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    target.shareView = (Button) view;
    view = finder.findRequiredView(source, R.id.id_item_get, "field 'getView'");
    target.getView = (Button) view;
  }

  public static void reset(GiftItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.detailView = null;
    target.timeView = null;
    target.stateView = null;
    target.shareView = null;
    target.getView = null;
  }
}
