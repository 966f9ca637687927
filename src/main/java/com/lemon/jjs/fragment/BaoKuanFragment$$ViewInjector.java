/*
 * Binds BaoKuanFragment. The base binder runs first. Then the date text view and the change image
 * are assigned. The change image also gets a click listener that calls changeClick, and the list
 * gets an item listener that passes only the position. reset clears the base fields plus dateView
 * and changeView, and the listeners stay on the views.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class BaoKuanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.BaoKuanFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_baokuan_date, "field 'dateView'");
    target.dateView = (TextView) view;
    // One lookup serves both the field and the click method, because both are bound to the same
    // id.
    view = finder.findRequiredView(source, R.id.id_baokuan_change, "field 'changeView' and method 'changeClick'");
    target.changeView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.changeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_list_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p2);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.BaoKuanFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

    target.dateView = null;
    target.changeView = null;
  }
}
