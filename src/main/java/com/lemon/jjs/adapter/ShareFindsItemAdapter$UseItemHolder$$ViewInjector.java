/*
 * Binds the image, title, detail, date and share-target views of a row to a
 * ShareFindsItemAdapter.UseItemHolder. reset clears them again.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareFindsItemAdapter$UseItemHolder$$ViewInjector {
  /**
   * Uses the same five ids as the other share rows, so one layout can serve this holder too.
   */
  public static void inject(ButterKnife.Finder finder, final ShareFindsItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_detail, "field 'detailView'");
    target.detailView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_date, "field 'dateView'");
    target.dateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_shareto, "field 'sharetoView'");
    target.sharetoView = (TextView) view;
  }

  /**
   * Overwrites all five fields with null.
   */
  public static void reset(ShareFindsItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.detailView = null;
    target.dateView = null;
    target.sharetoView = null;
  }
}
