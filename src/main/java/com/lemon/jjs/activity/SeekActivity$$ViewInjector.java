/*
 * Looks up each view SeekActivity needs by id, stores it in the matching activity field and
 * attaches listeners that forward clicks to the activity's handler methods. Every lookup is
 * required, so inject must run after the activity's layout containing these ids is in place. The
 * search box, four image buttons and two grids get both a field and a listener. The seek text and
 * back icon get only a listener, so reset has nothing to clear for them.
 */
package com.lemon.jjs.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyGridView;

public class SeekActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * every click; source is the object finder searches for the views.
   */
  public static void inject(ButterKnife.Finder finder, final SeekActivity target, Object source) {
    View view;
    // The quoted text names the bound field or method and goes into findRequiredView's error when
    // the id is absent, so a missing view stops injection here and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_search_key, "field 'contenView' and method 'contentClick'");
    target.contenView = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.contentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_left, "field 'leftView' and method 'leftClick'");
    target.leftView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.leftClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_right, "field 'rightView' and method 'rightClick'");
    target.rightView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.rightClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_left1, "field 'left1View' and method 'left1Click'");
    target.left1View = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.left1Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_iv_right1, "field 'right1View' and method 'right1Click'");
    target.right1View = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.right1Click(p0);
        }
      });
    // Both grid listeners pass on only the clicked position p2, dropping the parent, row view and
    // row id, so allItemClick and likeItemClick receive just an index.
    view = finder.findRequiredView(source, R.id.id_gridview_all, "field 'allGridView' and method 'allItemClick'");
    target.allGridView = (MyGridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.allItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.id_gridview_like, "field 'userGridView' and method 'likeItemClick'");
    target.userGridView = (MyGridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.likeItemClick(p2);
        }
      });
    // Only a listener is attached here and no field is assigned, so reset has nothing to clear for
    // this view.
    view = finder.findRequiredView(source, R.id.id_tv_seek, "method 'seekClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.seekClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled; the listeners set in inject stay on the views and keep
   * referring to target.
   */
  public static void reset(SeekActivity target) {
    target.swipeLayout = null;
    target.contenView = null;
    target.leftView = null;
    target.rightView = null;
    target.left1View = null;
    target.right1View = null;
    target.allGridView = null;
    target.userGridView = null;
  }
}
