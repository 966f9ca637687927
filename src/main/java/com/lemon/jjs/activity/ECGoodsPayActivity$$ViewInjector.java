/*
 * Binds the pay screen's views and click handlers onto an ECGoodsPayActivity for ButterKnife.
 * inject looks up each required view by id in source, casts it into the matching activity field,
 * then attaches click listeners that forward the clicked view to the activity's handler methods.
 * reset later clears only the view fields.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ECGoodsPayActivity$$ViewInjector {
  /**
   * The quoted description is handed to the finder so that, when an id is missing from the layout,
   * its error names the field or method that needed it. Each cast assumes the layout puts a widget
   * of that exact type at the id.
   */
  public static void inject(ButterKnife.Finder finder, final ECGoodsPayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tv_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_phone, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_address, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_goodsprice, "field 'goodspriceView'");
    target.goodspriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_shipping, "field 'shippingView'");
    target.shippingView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_totalprice, "field 'totalpriceView'");
    target.totalpriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_iv_choose1, "field 'alignView'");
    target.alignView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_choose2, "field 'weixinView'");
    target.weixinView = (ImageView) view;
    // Each listener captures target, so the view keeps the activity reachable for as long as the
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_align, "method 'alignPaymentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.alignPaymentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_weixin, "method 'weixinPaymentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.weixinPaymentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_btn_buy, "method 'paymentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.paymentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rl_modify, "method 'modifyClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.modifyClick(p0);
        }
      });
  }
  /**
   * Only the eight view fields are nulled here; the click listeners set in inject stay on their
   * views.
   */
  public static void reset(ECGoodsPayActivity target) {
    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.goodspriceView = null;
    target.shippingView = null;
    target.totalpriceView = null;
    target.alignView = null;
    target.weixinView = null;
  }
}
