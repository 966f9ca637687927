/*
 * Binds LoginActivity's views and click handlers to views found through the given Finder and
 * source. It looks up each required view by id and stores the two text fields and the submit
 * button in the activity's package-visible fields. It then attaches click listeners that pass the
 * clicked View on to the matching activity method. inject must run after the layout is set,
 * because every lookup is required and fails when the id is absent. reset clears only the three
 * stored view references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class LoginActivity$$ViewInjector {
  /**
   * The third argument to findRequiredView is only the description used in the error when the id
   * is missing. The single local view is reused for every lookup, so each listener is attached to
   * the view found just before it.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_login_account, "field 'mobileEdit'");
    target.mobileEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_login_psw, "field 'passwordEdit'");
    target.passwordEdit = (EditText) view;
    // The submit button is both stored and wired to clickLogin, so loginButton and this listener
    // share one view.
    view = finder.findRequiredView(source, R.id.id_login_submit, "field 'loginButton' and method 'clickLogin'");
    target.loginButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickLogin(p0);
        }
      });
    // From here on, views are only wired to methods and never stored, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.id_login_weixin, "method 'weixinLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.weixinLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_login_weibo, "method 'weiboLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.weiboLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_login_taobao, "method 'taobaoLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.taobaoLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_login_register, "method 'clickRegister'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickRegister(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_login_findpsw, "method 'clickFindpsw'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickFindpsw(p0);
        }
      });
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
  }
  /**
   * Nulls just the fields that inject assigned. The anonymous listeners set on those views still
   * capture target.
   */
  public static void reset(com.lemon.jjs.activity.LoginActivity target) {
    target.mobileEdit = null;
    target.passwordEdit = null;
    target.loginButton = null;
  }
}
