/*
 * Looks up the six row views of BrandListItemAdapter.ItemHolder in a source by id, casts each to
 * its field's type and stores it; reset sets all six fields back to null. Every lookup is
 * required, so a layout missing one of these ids fails to bind, and a view of another class fails
 * the cast.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class BrandListItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandListItemAdapter.ItemHolder target, Object source) {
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

  public static void reset(BrandListItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.titleView = null;
    target.fromView = null;
    target.priceView = null;
    target.goView = null;
  }
}
