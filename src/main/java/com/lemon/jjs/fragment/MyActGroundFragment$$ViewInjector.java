/*
 * Binds the MyActGroundFragment layout's six views to the fragment's fields and wires its back
 * button. inject runs once the layout is inflated, and reset later clears the same six fields.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class MyActGroundFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.MyActGroundFragment target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the source holds no
    // view with that id, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled; the click listener set in inject stays on the back view.
   */
  public static void reset(com.lemon.jjs.fragment.MyActGroundFragment target) {
    target.swipeLayout = null;
    target.bgView = null;
    target.headView = null;
    target.imageView = null;
    target.contentView = null;
    target.listView = null;
  }
}
