/*
 * Binds the title, image and content views of a generic row into ItemAdapter.ItemHolder, and reset
 * nulls them. Lookups use findRequiredView, which throws and names the field when an id is missing
 * from the inflated layout.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ItemAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.ItemAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_title_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_content, "field 'contentView'");
    target.contentView = (TextView) view;
  }

  public static void reset(com.lemon.jjs.adapter.ItemAdapter.ItemHolder target) {
    target.titleView = null;
    target.imageView = null;
    target.contentView = null;
  }
}
