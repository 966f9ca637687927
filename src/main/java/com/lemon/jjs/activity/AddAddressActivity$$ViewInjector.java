/*
 * Binds AddAddressActivity's five text fields and three click handlers to views looked up by id in
 * source through the ButterKnife finder, and reset drops the field references again. inject has to
 * run after the layout is in place, because findRequiredView fails for an id missing from source;
 * the quoted description names the member that needed it.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class AddAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_et_people, "field 'nameView'");
    target.nameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_tv_area, "field 'areaView'");
    target.areaView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_et_address, "field 'addressView'");
    target.addressView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_number, "field 'numberView'");
    target.numberView = (EditText) view;
    // Clicks on id_rl_phone go to areaClick, and p0 is the clicked view itself; the view is not
    // stored in any field.
    view = finder.findRequiredView(source, R.id.id_rl_phone, "method 'areaClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.areaClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_btn_save, "method 'saveClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.saveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the three listeners set in inject stay attached to
   * their views.
   */
  public static void reset(AddAddressActivity target) {
    target.titleView = null;
    target.nameView = null;
    target.areaView = null;
    target.addressView = null;
    target.numberView = null;
  }
}
