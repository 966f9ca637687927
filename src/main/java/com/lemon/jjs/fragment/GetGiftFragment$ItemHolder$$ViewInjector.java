/*
 * Binds the six views of one GetGiftFragment list row into an ItemHolder, looking each one up in
 * source. Every id is required, so a row layout missing any of them makes inject fail with that
 * field's description. Unlike the fragment binders, there is no parent binder to call and no click
 * listener is attached.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GetGiftFragment$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GetGiftFragment.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
    target.rootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_phone, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_address, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_flag, "field 'flagView'");
    target.flagView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_select, "field 'selectView'");
    target.selectView = (ImageView) view;
  }

  /**
   * Drops every view reference, leaving the holder's fields null until inject runs again.
   */
  public static void reset(GetGiftFragment.ItemHolder target) {
    target.rootView = null;
    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.flagView = null;
    target.selectView = null;
  }
}
