/*
 * Binds the views of QiandiaoModelOneFragment's layout to its fields and connects click listeners
 * to its handler methods. inject looks up each view in source through the Finder, casts it to the
 * field's type and stores it on target. Five views also get listeners that pass the clicked view
 * on to careClick, backClick, shareClick, commentClick or tabClick. reset nulls the fourteen view
 * fields but leaves those listeners on the views.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoModelOneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QiandiaoModelOneFragment target, Object source) {
    View view;
    // Each lookup is required: ButterKnife's findRequiredView fails when the id is absent from
    // source and uses this description in its message, so every id here must exist in the inflated
    // layout or inject aborts.
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
    target.rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // careView is both a stored field and a click source, so a single lookup serves both the
    // assignment and the listener.
    view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView' and method 'careClick'");
    target.careView = (TextView) view;
    // target is final so the anonymous listener can reach it; the listener forwards the clicked
    // view unchanged to the fragment's method.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.careClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_frag_act_title, "field 'ivBg'");
    target.ivBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv2, "field 'iv2'");
    target.iv2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv3, "field 'iv3'");
    target.iv3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv4, "field 'iv4'");
    target.iv4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv5, "field 'iv5'");
    target.iv5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv6, "field 'iv6'");
    target.iv6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv7, "field 'iv7'");
    target.iv7 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv8, "field 'iv8'");
    target.iv8 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv9, "field 'iv9'");
    target.iv9 = (ImageView) view;
    // The last four views are bound only to methods, so nothing is stored on target for them and
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_share, "method 'shareClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_comment, "method 'commentClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_linear_tab, "method 'tabClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  /**
   * This must mirror the field assignments in inject; a field added there needs a matching null
   * here, while listeners already set on views stay attached.
   */
  public static void reset(QiandiaoModelOneFragment target) {
    target.rootView = null;
    target.swipeLayout = null;
    target.titleView = null;
    target.careView = null;
    target.ivBg = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.iv9 = null;
  }
}
