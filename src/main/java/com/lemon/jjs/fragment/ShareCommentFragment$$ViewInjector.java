/*
 * Connects ShareCommentFragment's back icon and list item clicks to its handlers after the base
 * list fragment's binding. No fields of its own are bound, so reset only delegates to the base
 * reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareCommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareCommentFragment target, Object source) {
    BaseListFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    // Only the raw position is passed on; it still counts the header view the fragment adds, and
    // itemClick subtracts one for it.
    view = finder.findRequiredView(source, R.id.id_list_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1, int p2, long p3
        ) {
          target.itemClick(p2);
        }
      });
  }

  public static void reset(ShareCommentFragment target) {
    BaseListFragment$$ViewInjector.reset(target);

  }
}
