/*
 * Connects the product detail screen's layout views to the activity's fields and hooks three
 * clicks to its handler methods. Each id is looked up in the given source through the finder.
 * inject must run once the layout exists, and reset later drops the ten field references.
 */
package com.lemon.jjs.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

public class ECGoodsDetailActivity$$ViewInjector {
  /**
   * Each view is found by id and cast to the field's type, so a view under that id with another
   * type fails here with a cast error. The quoted text names the field or method in ButterKnife's
   * error when an id is missing.
   */
  public static void inject(final ButterKnife.Finder finder, final ECGoodsDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_detail_frame, "field 'frameView'");
    target.frameView = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.id_dots, "field 'dotsView'");
    target.dotsView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_detail_price, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_originalprice, "field 'originalpriceView'");
    target.originalpriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_discount, "field 'discountView'");
    target.discountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_title, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_list_view, "field 'listView'");
    target.listView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.id_detail_image, "field 'imagesView'");
    target.imagesView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_detail_ll2, "field 'linearView'");
    target.linearView = (LinearLayout) view;
    // The three clickable views are not kept in fields. Their listeners only forward the clicked
    // view to backClick, shareClick and buyClick on the target.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_btn_share, "method 'shareClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shareClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_btn_buy, "method 'buyClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.buyClick(p0);
        }
      });
  }

  /**
   * Clears only the field references set by inject; the click listeners stay on their views.
   */
  public static void reset(ECGoodsDetailActivity target) {
    target.frameView = null;
    target.viewPager = null;
    target.dotsView = null;
    target.priceView = null;
    target.originalpriceView = null;
    target.discountView = null;
    target.nameView = null;
    target.listView = null;
    target.imagesView = null;
    target.linearView = null;
  }
}
