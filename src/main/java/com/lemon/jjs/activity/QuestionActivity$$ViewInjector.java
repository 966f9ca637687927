/*
 * Binds QuestionActivity's views from a source view: it runs the BaseListFragment binding first,
 * then looks up the four category buttons by ID and assigns them to fields, and routes clicks on
 * the send and back views to the target's methods.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.BaseListFragment$$ViewInjector;

public class QuestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuestionActivity target, Object source) {
    // This call comes first so that fields declared in BaseListFragment are filled as well as the
    // ones below.
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_question_all, "field 'btnAll'");
    target.btnAll = (Button) view;
    view = finder.findRequiredView(source, R.id.id_question_app, "field 'btnApp'");
    target.btnApp = (Button) view;
    view = finder.findRequiredView(source, R.id.id_question_buy, "field 'btnBuy'");
    target.btnBuy = (Button) view;
    view = finder.findRequiredView(source, R.id.id_question_other, "field 'btnOther'");
    target.btnOther = (Button) view;
    // findRequiredView throws when the ID is missing from the layout, and the quoted text names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.id_tv_send, "method 'sendClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sendClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  public static void reset(QuestionActivity target) {
    // Only field references are cleared; the click listeners set in inject stay on the views.
    BaseListFragment$$ViewInjector.reset(target);
    target.btnAll = null;
    target.btnApp = null;
    target.btnBuy = null;
    target.btnOther = null;
  }
}
