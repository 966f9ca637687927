/*
 * Binds the popup's close and search buttons to FilterPopupHolder. It looks up each required view
 * by id and installs a click listener that passes the clicked view on to closeView or search.
 */
package com.lemon.jjs.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FilterPopupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterPopupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_popup_close_button, "method 'closeView'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          View p0
      ) {
        target.closeView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_popup_search, "method 'search'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
          View p0
      ) {
        target.search(p0);
      }
    });
  }

  /**
   * Nothing needs undoing, because no view fields are stored on the target.
   */
  public static void reset(FilterPopupHolder target) {
  }
}
