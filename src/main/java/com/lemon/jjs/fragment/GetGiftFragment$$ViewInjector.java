/*
 * Binds GetGiftFragment's views and click handlers after the BaseListFragment chain has bound the
 * list, empty view, progress bar and refresh layout. Fields receive the cast views. Ids bound only
 * for a method just get an OnClickListener that forwards the clicked view to the matching target
 * method. reset clears the fields but leaves the listeners on the views.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GetGiftFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GetGiftFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_linear_add, "field 'linearView'");
    target.linearView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_btn_add, "field 'addView' and method 'addClick'");
    target.addView = (Button) view;
    // The listener captures target directly, so clicks keep reaching addClick even after reset has
    // nulled the field.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.addClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_get, "field 'getView' and method 'getClick'");
    target.getView = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.getClick(p0);
      }
    });
    // Same id as BaseFragment's refreshLayout, so swipeView and refreshLayout refer to one widget.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeView'");
    target.swipeView = (SwipeRefreshLayout) view;
    // No field is kept here. The back icon is looked up only to attach the backClick forwarder,
    // and the same holds for id_tv_add below.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_add, "method 'tvClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.tvClick(p0);
      }
    });
  }

  public static void reset(GetGiftFragment target) {
    BaseListFragment$$ViewInjector.reset(target);
    target.linearView = null;
    target.addView = null;
    target.getView = null;
    target.swipeView = null;
  }
}
