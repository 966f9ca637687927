/*
 * Looks up the title text, button and nested MyListView of a MyActGiftItemAdapter row by view id,
 * stores them in the holder, or clears them again.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class MyActGiftItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyActGiftItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_giftitem_btn, "field 'btnView'");
    target.btnView = (Button) view;
    // The cast means id_list_view must be a MyListView in the row layout, or it throws.
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (MyListView) view;
  }

  /**
   * Nulls all three references; the holder's fields stay null until inject runs again.
   */
  public static void reset(MyActGiftItemAdapter.ItemHolder target) {
    target.titleView = null;
    target.btnView = null;
    target.listView = null;
  }
}
