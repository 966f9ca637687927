/*
 * Binds the name, phone, address, default marker and delete button of an address row into
 * AddressItemAdapter.UseItemHolder. It casts each view to its field type, and reset nulls all five
 * fields. Every id is required.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class AddressItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_phone, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_address, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_default, "field 'defaultView'");
    target.defaultView = (TextView) view;
    // The view at this id must be a Button or a subclass, or the cast throws.
    view = finder.findRequiredView(source, R.id.id_item_delete, "field 'deleteView'");
    target.deleteView = (Button) view;
  }

  public static void reset(AddressItemAdapter.UseItemHolder target) {
    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.defaultView = null;
    target.deleteView = null;
  }
}
