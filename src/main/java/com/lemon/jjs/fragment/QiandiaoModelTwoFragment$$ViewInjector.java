/*
 * Binds QiandiaoModelTwoFragment's views and click handlers to a view hierarchy. inject finds each
 * view by resource id, casts it to its widget type and stores it in the matching fragment field:
 * the refresh layout, the title and care texts, a banner image and twelve image slots. It also
 * attaches listeners that forward clicks on the care, back, share, comment and tab views to the
 * fragment's methods of the same names. reset sets every bound field back to null. Unlike the
 * model three injector, nothing is chained to a parent class.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoModelTwoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoModelTwoFragment target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is missing, so the
    // layout must contain every id listed here; each cast also throws if the view has a different
    // type.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    // The care view is both stored and made clickable, so this one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView' and method 'careClick'");
    target.careView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.careClick(p0);
        }
      });
    // The banner field ivBg is bound from the id_frag_act_title view.
    view = finder.findRequiredView(source, R.id.id_frag_act_title, "field 'ivBg'");
    target.ivBg = (ImageView) view;
    // Slots iv1 to iv12 map one to one onto ids id_frag_act_iv1 to id_frag_act_iv12; the fragment
    // later indexes them in this order.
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
    view = finder.findRequiredView(source, R.id.id_frag_act_iv10, "field 'iv10'");
    target.iv10 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv11, "field 'iv11'");
    target.iv11 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_frag_act_iv12, "field 'iv12'");
    target.iv12 = (ImageView) view;
    // The back, share, comment and tab views are not stored; only their click listeners are
    // attached.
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
    view = finder.findRequiredView(source, R.id.id_tv_share, "method 'shareClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_comment, "method 'commentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.commentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_tab, "method 'tabClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.tabClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners set in inject are not removed here.
   */
  public static void reset(com.lemon.jjs.fragment.QiandiaoModelTwoFragment target) {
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
    target.iv10 = null;
    target.iv11 = null;
    target.iv12 = null;
  }
}
