/*
 * Binds CategoryFragment's views: it requires the ViewPager and the three tab buttons, and it
 * wires the type and more buttons to the fragment's click methods. reset clears the four view
 * fields; the two click targets have no fields to clear.
 */
package com.lemon.jjs.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CategoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.CategoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_view_pager_goods, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.id_category_bandang, "field 'btnBandang'");
    target.btnBandang = (Button) view;
    view = finder.findRequiredView(source, R.id.id_category_jingxuan, "field 'btnJingxuan'");
    target.btnJingxuan = (Button) view;
    view = finder.findRequiredView(source, R.id.id_category_pinpai, "field 'btnPinpai'");
    target.btnPinpai = (Button) view;
    // findRequiredView fails if a view is missing from the layout, so both buttons must exist.
    // Each listener only forwards the clicked view to the matching fragment method.
    view = finder.findRequiredView(source, R.id.id_category_type, "method 'btnTypeClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnTypeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_category_more, "method 'btnMoreClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnMoreClick(p0);
        }
      });
  }

  /**
   * The listeners set in inject stay on the views; only the field references are dropped here.
   */
  public static void reset(com.lemon.jjs.fragment.CategoryFragment target) {
    target.viewPager = null;
    target.btnBandang = null;
    target.btnJingxuan = null;
    target.btnPinpai = null;
  }
}
