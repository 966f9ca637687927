/*
 * Binds FindNoticeFragment's number text and picture views by id, and reset clears both.
 * findRequiredView fails, naming the quoted field, if an id is absent from the layout.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FindNoticeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.FindNoticeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_notice_number, "field 'numberView'");
    target.numberView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_notice_image, "field 'picView'");
    target.picView = (android.widget.ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.FindNoticeFragment target) {
    target.numberView = null;
    target.picView = null;
  }
}
