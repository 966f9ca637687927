/*
 * Binds the six views of a sale row, five of them image or text views and one a Button, to
 * SaleItemAdapter.ItemHolder, and unbinds them again. inject finds each id in source and casts the
 * view; reset sets every field to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SaleItemAdapter$ItemHolder$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when an id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final SaleItemAdapter.ItemHolder target, Object source) {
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

  public static void reset(SaleItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.titleView = null;
    target.fromView = null;
    target.priceView = null;
    target.goView = null;
  }
}
