/*
 * Binds GiftDialogActivity's code entry field and routes taps on the cancel and ok icons to
 * cancelClick and okClick. inject looks up each view by id and fails at once when the layout lacks
 * one; reset clears codeView, the one stored field, and leaves both listeners in place.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GiftDialogActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.GiftDialogActivity target, Object source) {
    View view;
    // The cast requires id_et_code to be an EditText in the layout.
    view = finder.findRequiredView(source, R.id.id_et_code, "field 'codeView'");
    target.codeView = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.id_iv_cancel, "method 'cancelClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_ok, "method 'okClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.okClick(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.activity.GiftDialogActivity target) {
    target.codeView = null;
  }
}
