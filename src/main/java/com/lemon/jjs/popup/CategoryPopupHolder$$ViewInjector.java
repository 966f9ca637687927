/*
 * Wires a CategoryPopupHolder's controls. Clicks on the close button call clickClose, and taps on
 * grid items pass only the position to categoryItemClick, dropping the parent, view and row id.
 * reset does nothing because no fields are bound.
 */
package com.lemon.jjs.popup;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CategoryPopupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.popup.CategoryPopupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_close_button, "method 'clickClose'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickClose();
        }
      });
    ((AdapterView<?>) finder.findRequiredView(source, R.id.id_grid_view, "method 'categoryItemClick'")).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // p2 is the tapped adapter position, which the holder uses to look up the item.
          target.categoryItemClick(p2);
        }
      });
  }

  public static void reset(com.lemon.jjs.popup.CategoryPopupHolder target) {
  }
}
