/*
 * Binds RegSucceedActivity's login button and phone text view by ID, and routes clicks on the
 * login button and the back icon to clickLogin and clickBack. reset clears only the two field
 * references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class RegSucceedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegSucceedActivity target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the same view object is cast to
    // Button and also receives the listener.
    view = finder.findRequiredView(source, R.id.id_btn_login, "field 'loginView' and method 'clickLogin'");
    target.loginView = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_phone, "field 'mobileView'");
    target.mobileView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickBack(p0);
        }
      });
  }

  public static void reset(RegSucceedActivity target) {
    target.loginView = null;
    target.mobileView = null;
  }
}
