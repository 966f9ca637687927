/*
 * Binds SendCommentActivity's content box, send button and radio group to its fields, routes
 * send-button clicks to clickSend and routes back-icon clicks to clickBack.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SendCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SendCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_et_content, "field 'contentView'");
    target.contentView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_btn_send, "field 'sendView' and method 'clickSend'");
    target.sendView = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.clickSend(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    // The back icon is bound for its click only, so it has no field and reset skips it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.clickBack(p0);
        }
      });
  }

  /**
   * Only the three field references are dropped; the click listeners stay attached to their views.
   */
  public static void reset(SendCommentActivity target) {
    target.contentView = null;
    target.sendView = null;
    target.radioGroup = null;
  }
}
