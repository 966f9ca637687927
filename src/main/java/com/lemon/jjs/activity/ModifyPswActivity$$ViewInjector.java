/*
 * Binds ModifyPswActivity's title, its three password fields and its password row to their layout
 * views, and connects the next and back buttons to the activity's click methods. inject must run
 * after the content view is set, because each required lookup fails when its view is missing.
 * reset clears only the view fields and leaves the listeners attached to the views.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ModifyPswActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.ModifyPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_et_opsw, "field 'oldPswView'");
    target.oldPswView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_npsw, "field 'newPswView'");
    target.newPswView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_npsw1, "field 'newPsw1View'");
    target.newPsw1View = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_rl_psw, "field 'rlView'");
    target.rlView = (RelativeLayout) view;
    // The shared local variable is reused for the two buttons because only their listeners are
    // needed, not fields on the target.
    view = finder.findRequiredView(source, R.id.id_btn_next, "method 'clickNext'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.activity.ModifyPswActivity target) {
    target.titleView = null;
    target.oldPswView = null;
    target.newPswView = null;
    target.newPsw1View = null;
    target.rlView = null;
  }
}
