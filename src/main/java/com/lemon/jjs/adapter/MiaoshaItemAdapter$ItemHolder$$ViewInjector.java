/*
 * Assigns the seven views of a MiaoshaItemAdapter row to its ItemHolder by id, and reset nulls
 * them all. Each cast follows the field type, so the layout's id_item_from must be an ImageView
 * and id_item_go a Button. A missing id makes findRequiredView throw with the field name.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MiaoshaItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.MiaoshaItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_flag, "field 'flagView'");
    target.flagView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_salenumbers, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_from, "field 'fromView'");
    target.fromView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_go, "field 'goView'");
    target.goView = (Button) view;
  }

  public static void reset(com.lemon.jjs.adapter.MiaoshaItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.titleView = null;
    target.numberView = null;
    target.fromView = null;
    target.priceView = null;
    target.goView = null;
  }
}
