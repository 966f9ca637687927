/*
 * Binds the activity's view fields and click handlers to views in its inflated layout, and later
 * clears those fields. inject looks up each id through the finder on source and casts the view to
 * its field's type. For the four clickable ids it also registers a listener that passes the
 * clicked view to the matching handler on the activity. reset nulls the fields that inject filled.
 * inject needs the layout already set, since every lookup is required.
 */
package com.lemon.jjs.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GoodsDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails if source has no view with that id, and the quoted text names
   * the field or method in that error. One local view is reused for every lookup, so each cast or
   * listener setup must finish before the next find.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.GoodsDetailActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.id_detail_mail, "field 'mailView'");
    target.mailView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_title, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_sale, "field 'saleView'");
    target.saleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_comment, "field 'commentView'");
    target.commentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_rate, "field 'rateView'");
    target.rateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_detail_shop, "field 'shopView'");
    target.shopView = (TextView) view;
    // The care view both fills a field and gets a click handler, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.id_detail_care, "field 'careView' and method 'careClick'");
    target.careView = (TextView) view;
    // The anonymous listener captures target, which is why target is declared final. The click
    // hands the clicked view on unchanged.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.careClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.id_detail_share, "field 'shareView' and method 'shareClick'");
    target.shareView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.shareClick(p0);
        }
      }
    );
    // The back and buy ids have no field, only a handler, so their view is used just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.backClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.id_detail_buy, "method 'buyClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.buyClick(p0);
        }
      }
    );
  }

  /**
   * Only the fourteen injected fields are nulled. Listeners set by inject stay on their views.
   */
  public static void reset(com.lemon.jjs.activity.GoodsDetailActivity target) {
    target.frameView = null;
    target.viewPager = null;
    target.dotsView = null;
    target.priceView = null;
    target.originalpriceView = null;
    target.discountView = null;
    target.mailView = null;
    target.nameView = null;
    target.saleView = null;
    target.commentView = null;
    target.rateView = null;
    target.shopView = null;
    target.careView = null;
    target.shareView = null;
  }
}
