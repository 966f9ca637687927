/*
 * Binds ten views of MyActGiftFragment by ID: the refresh layout, avatar, banner, text, two
 * section titles, two buttons and two lists. It also connects the back icon to backClick. reset
 * nulls those ten fields, and the back icon has no field. The two buttons get no listener here;
 * the fragment sets itself as their listener in onCreateView.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class MyActGiftFragment$$ViewInjector {
  /**
   * Each lookup throws with its description if the ID is missing. Each cast requires the matching
   * widget type, such as a MyListView at both list IDs.
   */
  public static void inject(ButterKnife.Finder finder, final MyActGiftFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_title1, "field 'title1View'");
    target.title1View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_title2, "field 'title2View'");
    target.title2View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_btn_item1, "field 'button1'");
    target.button1 = (Button) view;
    view = finder.findRequiredView(source, R.id.id_btn_item2, "field 'button2'");
    target.button2 = (Button) view;
    view = finder.findRequiredView(source, R.id.id_listview_item1, "field 'listView1'");
    target.listView1 = (MyListView) view;
    view = finder.findRequiredView(source, R.id.id_listview_item2, "field 'listView2'");
    target.listView2 = (MyListView) view;
    // The listener captures target, so the fragment stays reachable for as long as the back view
    // lives.
    view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(
            p0
          );
        }
      });
  }

  /**
   * Listeners set during inject stay attached to their views after the fields are cleared.
   */
  public static void reset(MyActGiftFragment target) {
    target.swipeLayout = null;
    target.headView = null;
    target.imageView = null;
    target.contentView = null;
    target.title1View = null;
    target.title2View = null;
    target.button1 = null;
    target.button2 = null;
    target.listView1 = null;
    target.listView2 = null;
  }
}
