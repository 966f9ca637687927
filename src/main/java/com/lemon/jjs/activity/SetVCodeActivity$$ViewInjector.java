/*
 * Binds SetVCodeActivity's views from a layout source. Each id is looked up through the finder and
 * cast into the matching field, and click listeners forward to clickGet, clickBack and clickNext.
 * inject must run once the layout exists, because findRequiredView is asked for every id. reset
 * nulls only the three view fields and leaves the listeners attached to their views.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SetVCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetVCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_vcode_mobile, "field 'mobileView'");
    target.mobileView = (TextView) view;
    // The resend view is both stored in a field and given a listener, because the countdown timer
    // later changes its text and enabled state.
    view = finder.findRequiredView(source, R.id.id_vcode_reget, "field 'regetView' and method 'clickGet'");
    target.regetView = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.clickGet(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vcode_code, "field 'codeView'");
    target.codeView = (EditText) view;
    // The back and next views only get listeners and are never stored, so reset has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vcode_next, "method 'clickNext'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.clickNext(p0);
      }
    });
  }

  public static void reset(SetVCodeActivity target) {
    target.mobileView = null;
    target.regetView = null;
    target.codeView = null;
  }
}
