/*
 * Wires RegisterActivity's views by looking up the phone-number field and the back and submit
 * buttons in the given source. It stores the field on the target and routes the two clicks to
 * clickBack and clickNext. inject needs the layout already set so every id can be found, and reset
 * clears the stored field reference.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the binding in that
    // failure.
    view = finder.findRequiredView(source, R.id.id_register_getmsg, "field 'mobileEdit'");
    target.mobileEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_register_submit, "method 'clickNext'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickNext(p0);
        }
      });
  }

  public static void reset(RegisterActivity target) {
    target.mobileEdit = null;
  }
}
