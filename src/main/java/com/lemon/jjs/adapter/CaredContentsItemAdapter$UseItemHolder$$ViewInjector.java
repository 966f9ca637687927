/*
 * Binds the five views of CaredContentsItemAdapter.UseItemHolder, namely image, title, detail text
 * and the share and cancel buttons, from a source by id, and reset clears all five to null. Every
 * lookup is required, so a layout lacking one of these ids fails to bind rather than leaving a
 * field null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CaredContentsItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaredContentsItemAdapter.UseItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_detail, "field 'detailView'");
    target.detailView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
    target.shareView = (Button) view;
    view = finder.findRequiredView(source, R.id.id_item_cancel, "field 'cancelView'");
    target.cancelView = (Button) view;
  }

  public static void reset(CaredContentsItemAdapter.UseItemHolder target) {
    target.imageView = null;
    target.titleView = null;
    target.detailView = null;
    target.shareView = null;
    target.cancelView = null;
  }
}
