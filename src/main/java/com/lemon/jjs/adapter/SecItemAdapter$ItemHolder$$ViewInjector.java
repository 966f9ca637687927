/*
 * Binds seven child views of a row to a SecItemAdapter.ItemHolder and clears them again. inject
 * resolves each id in source through the Finder and casts it to the field's type, and reset sets
 * the same fields back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SecItemAdapter$ItemHolder$$ViewInjector {
  /**
   * The id_item_salenumbers view fills numberView, and id_item_go must be a Button for its cast to
   * succeed.
   */
  public static void inject(ButterKnife.Finder finder, final SecItemAdapter.ItemHolder target, Object source) {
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

  /**
   * Clears all seven fields that inject sets, including goView.
   */
  public static void reset(SecItemAdapter.ItemHolder target) {
    target.imageView = null;
    target.flagView = null;
    target.titleView = null;
    target.numberView = null;
    target.fromView = null;
    target.priceView = null;
    target.goView = null;
  }
}
