/*
 * Binds the views and click handlers of a SearchGoodsGridFragment from a view hierarchy, and
 * clears the same fields again on reset. The base grid fragment's binding runs first in both
 * directions. inject must run before the fragment touches bgView, the three sort buttons or
 * titleView. Each id is looked up with findRequiredView, together with a description of the field
 * or method it serves.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SearchGoodsGridFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchGoodsGridFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_image_bg, "field 'bgView'");
    target.bgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_type_default, "field 'btnDefault'");
    target.btnDefault = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_type_sale, "field 'btnSale'");
    target.btnSale = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_type_price, "field 'btnPrice'");
    target.btnPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.id__tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    // Only the position argument reaches the fragment; the parent, the clicked view and the row id
    // are dropped.
    view = finder.findRequiredView(source, R.id.id_grid_view, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1, int p2, long p3
        ) {
          target.onItemClick(p2);
        }
      });
  }

  /**
   * reset nulls only the fields this injector assigned; the back and item listeners stay attached
   * to their views.
   */
  public static void reset(SearchGoodsGridFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);

    target.bgView = null;
    target.btnDefault = null;
    target.btnSale = null;
    target.btnPrice = null;
    target.titleView = null;
  }
}
