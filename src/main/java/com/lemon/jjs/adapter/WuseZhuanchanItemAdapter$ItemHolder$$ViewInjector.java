/*
 * Binds and unbinds the five views of a WuseZhuanchanItemAdapter row holder through ButterKnife.
 * inject casts each found view into its holder field, and reset nulls them all.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class WuseZhuanchanItemAdapter$ItemHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field text. So the layout must
   * contain all five ids with these widget types.
   */
  public static void inject(ButterKnife.Finder finder, WuseZhuanchanItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav, "field 'favView'");
    target.favView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    target.shareView = (TextView) view;
  }

  public static void reset(WuseZhuanchanItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.timeView = null;
    target.nameView = null;
    target.favView = null;
    target.shareView = null;
  }
}
