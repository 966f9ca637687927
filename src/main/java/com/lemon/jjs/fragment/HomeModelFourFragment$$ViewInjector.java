/*
 * Binds HomeModelFourFragment's views. inject finds the refresh layout, the banner image and nine
 * item images by id and stores each one in its matching field, and reset sets all eleven fields
 * back to null. No click bindings happen here; the fragment attaches the image listeners itself.
 * Each findRequiredView call fails during inject if its id is absent from the layout, so the
 * layout and the field list must change together.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class HomeModelFourFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeModelFourFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) view;
        // The id_frag_act_title view is stored as ivBg, which the fragment sizes as a 2:1 banner.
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
    }

    public static void reset(HomeModelFourFragment target) {
        target.swipeLayout = null;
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
