/*
 * Fills the nine view fields of a HomeItemAdapter.HomeItemHolder from a home list row, and reset
 * clears them. inject finds each view by id in source and casts it to the field's declared type.
 * The layout must therefore use a RelativeLayout for the flag id and a LinearLayout for the root
 * id, or the cast fails.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class HomeItemAdapter$HomeItemHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted field name when the id
   * is missing, so when inject returns no field is null.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.HomeItemAdapter.HomeItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_home_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_subtitle, "field 'subTitleView'");
    target.subTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_icon, "field 'iconView'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_care, "field 'careView'");
    target.careView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_fav, "field 'favView'");
    target.favView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_comment, "field 'commentView'");
    target.commentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_item_flag, "field 'flagView'");
    target.flagView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_root, "field 'rootView'");
    target.rootView = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets.
   */
  public static void reset(com.lemon.jjs.adapter.HomeItemAdapter.HomeItemHolder target) {
    target.titleView = null;
    target.subTitleView = null;
    target.imageView = null;
    target.iconView = null;
    target.careView = null;
    target.favView = null;
    target.commentView = null;
    target.flagView = null;
    target.rootView = null;
  }
}
