/*
 * Binds ActionbarHolder's title view by id and attaches a click listener to the back view that
 * forwards each click to target.clickBack. reset clears only titleView, because the back view is
 * held by its listener and not by a field.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ActionbarHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActionbarHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_actionbar_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_actionbar_back, "method 'clickBack'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickBack(p0);
        }
      });
  }

  public static void reset(ActionbarHolder target) {
    target.titleView = null;
  }
}
