/*
 * Binds the four text views of a question row to QuestionItemAdapter.UseItemHolder by id, casting
 * each one to TextView. reset nulls all four fields so the holder drops its references to the row.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QuestionItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuestionItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_mobile, "field 'mobileView'");
    target.mobileView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_response, "field 'responseView'");
    target.responseView = (TextView) view;
  }

  public static void reset(QuestionItemAdapter.UseItemHolder target) {
    target.titleView = null;
    target.mobileView = null;
    target.timeView = null;
    target.responseView = null;
  }
}
