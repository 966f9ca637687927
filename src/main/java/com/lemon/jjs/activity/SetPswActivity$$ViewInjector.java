/*
 * Binds SetPswActivity's password field and register button, routes register clicks to clickNext
 * and routes back-icon clicks to clickBack; reset clears the two fields but leaves the listeners
 * attached.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SetPswActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_setpsw_password, "field 'pswView'");
    target.pswView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_setpsw_register, "field 'regView' and method 'clickNext'");
    target.regView = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.clickNext(p0);
        }
      });
    // Only a listener is set for the back icon, so no field exists for it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.clickBack(p0);
        }
      });
  }

  public static void reset(SetPswActivity target) {
    target.pswView = null;
    target.regView = null;
  }
}
