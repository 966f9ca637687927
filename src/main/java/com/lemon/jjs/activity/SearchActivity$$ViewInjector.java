/*
 * Binds SearchActivity's keyword field, its back and go icons and its keyword grid to fields, and
 * attaches listeners. Clicks on the icons call backClick and goClick, and a click on a grid item
 * calls onItemClick with the position only. The back, go and grid views are each stored and also
 * given a listener, so one lookup serves two bindings. reset clears all four references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_search_key, "field 'etKey'");
    target.etKey = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_search_back, "field 'ivBack' and method 'backClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_search_go, "field 'ivGo' and method 'goClick'");
    target.ivGo = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_search_grid, "field 'gridView' and method 'onItemClick'");
    target.gridView = (GridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 reaches the target; the parent p0, the item view p1 and the row
          // id p3 are dropped.
          target.onItemClick(p2);
        }
      });
  }

  public static void reset(SearchActivity target) {
    target.etKey = null;
    target.ivBack = null;
    target.ivGo = null;
    target.gridView = null;
  }
}
