/*
 * Binds ActFragment's views from an inflated layout. inject looks up each required view by id,
 * assigns the two buttons and the list view to the fragment's fields, and attaches click listeners
 * that pass the clicked view to seacherClick and logoClick. reset sets the three fields back to
 * null and leaves the listeners on the views.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

// Generated code from Butter Knife. Do not modify!
public class ActFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.ActFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_btn_new, "field 'newView'");
    target.newView = (Button) view;
    view = finder.findRequiredView(source, R.id.id_btn_old, "field 'oldView'");
    target.oldView = (Button) view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (ListView) view;
    // findRequiredView fails when an id is absent, so the layout must also contain the search and
    // logo views even though no field holds them.
    view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.seacherClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.logoClick(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.ActFragment target) {
    target.newView = null;
    target.oldView = null;
    target.listView = null;
  }
}
