/*
 * Finds three views by id in a gift row and stores them in the holder's fields; reset sets them
 * back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class MyGameGiftItemAdapter$ItemHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking one of these ids makes the finder fail, using the
   * quoted field text in its message.
   */
  public static void inject(ButterKnife.Finder finder, final MyGameGiftItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_number, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(MyGameGiftItemAdapter.ItemHolder target) {
    target.numberView = null;
    target.titleView = null;
    target.imageView = null;
  }
}
