/*
 * Binds and unbinds the six views of a TehuiItemAdapter row holder through ButterKnife. inject
 * finds each id inside source and casts the view into the matching holder field. reset nulls every
 * field.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class TehuiItemAdapter$ItemHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field text, and a view of another
   * widget type fails its cast. So the layout must match all six entries, the flag and go views
   * included.
   */
  public static void inject(ButterKnife.Finder finder, TehuiItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_flag, "field 'flagView'");
    target.flagView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_from, "field 'fromView'");
    target.fromView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_go, "field 'goView'");
    target.goView = (Button) view;
  }

  public static void reset(TehuiItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.titleView = null;
    target.fromView = null;
    target.priceView = null;
    target.goView = null;
  }
}
