/*
 * Binds ShareActivity's eight views from the inflated view passed as source, casting each one into
 * its field, and wires the back icon to backClick. Field names follow the annotated fields rather
 * than the ids, so id_tv_mobile lands in amountView. reset clears all eight fields.
 */
package com.lemon.jjs.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.id_share_goods, "field 'btnGoods'");
    target.btnGoods = (Button) view;
    view = finder.findRequiredView(source, R.id.id_share_contents, "field 'btnContents'");
    target.btnContents = (Button) view;
    view = finder.findRequiredView(source, R.id.id_share_find, "field 'btnFind'");
    target.btnFind = (Button) view;
    view = finder.findRequiredView(source, R.id.id_share_gift, "field 'btnGift'");
    target.btnGift = (Button) view;
    // id_tv_mobile is stored as amountView; ShareActivity writes the total share count into it.
    view = finder.findRequiredView(source, R.id.id_tv_mobile, "field 'amountView'");
    target.amountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_home_headview, "field 'headView'");
    target.headView = (ImageView) view;
    // The back icon gets only a listener and no field, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field; listeners set by inject stay on their views.
   */
  public static void reset(ShareActivity target) {
    target.imageView = null;
    target.viewPager = null;
    target.btnGoods = null;
    target.btnContents = null;
    target.btnFind = null;
    target.btnGift = null;
    target.amountView = null;
    target.headView = null;
  }
}
