/*
 * Wires UploadBindPhoneActivity's views and click handlers by resource id. inject looks up each
 * required view in source, casts it and stores it in the target's field, then attaches an
 * OnClickListener that passes the clicked view to the matching target method. reset later nulls
 * the stored fields so the activity drops those view references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class UploadBindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UploadBindPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_et_phone, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_code, "field 'codeView'");
    target.codeView = (EditText) view;
    // The send button is both kept in sendView and wired to sendClick, which is why its
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.id_btn_send, "field 'sendView' and method 'sendClick'");
    target.sendView = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sendClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_time, "field 'timeView'");
    target.timeView = (TextView) view;
    // The next and back views are only given listeners, not stored in fields, so reset has nothing
    // of theirs to clear.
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

  public static void reset(UploadBindPhoneActivity target) {
    target.phoneView = null;
    target.codeView = null;
    target.sendView = null;
    target.timeView = null;
  }
}
