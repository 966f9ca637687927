/*
 * Fills the seven view fields of the address row holder from a row view: root layout, name, phone,
 * address, default marker, delete button and arrow image. Each is looked up as a required view and
 * cast to its field type. No listeners are set here. reset clears all seven fields.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class AddressMFragment$MyAddressItemAdapter$UseItemHolder$$ViewInjector {
  /**
   * source is the row view being held. Each id must be present in it, or findRequiredView fails at
   * that field and the fields after it are not set.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.AddressMFragment.MyAddressItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
    target.rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_phone, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_address, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_default, "field 'defaultView'");
    target.defaultView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_delete, "field 'deleteView'");
    target.deleteView = (Button) view;
    view = finder.findRequiredView(source, R.id.id_item_arrow, "field 'arrowView'");
    target.arrowView = (ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.AddressMFragment.MyAddressItemAdapter.UseItemHolder target) {
    target.rootView = null;
    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.defaultView = null;
    target.deleteView = null;
    target.arrowView = null;
  }
}
