/*
 * Binds SecListFragment's title view and back-button click after the base grid fragment's own
 * binding; reset clears the title field after the base reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SecListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecListFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // A click on the back icon is routed to backClick together with the clicked view.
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

  public static void reset(SecListFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);

    target.titleView = null;
  }
}
