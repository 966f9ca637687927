/*
 * Binds ResetPswActivity's two password fields to pswView and repswView, and sends clicks on the
 * back icon and the OK button to clickBack and clickNext. Every lookup is required, so a missing
 * id stops injection. reset nulls both field references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ResetPswActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ResetPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_et_psw, "field 'pswView'");
    target.pswView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_repsw, "field 'repswView'");
    target.repswView = (EditText) view;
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
    // The OK button's click goes to the method named clickNext.
    view = finder.findRequiredView(source, R.id.id_btn_ok, "method 'clickNext'");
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

  public static void reset(ResetPswActivity target) {
    target.pswView = null;
    target.repswView = null;
  }
}
