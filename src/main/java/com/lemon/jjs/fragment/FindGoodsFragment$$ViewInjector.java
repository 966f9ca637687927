/*
 * Binds six views of FindGoodsFragment by id, casting each to its field's type. Clicks on the
 * picture, share and buy images go to imgClick, shareClick and buyClick. reset nulls all six
 * fields.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FindGoodsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FindGoodsFragment target, Object source) {
        View view;
        // Each lookup fails with an error naming the field when the id is absent, so a field is
        // never set to null here.
        view = finder.findRequiredView(source, R.id.id_goods_number, "field 'numberView'");
        target.numberView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_goods_title, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_goods_name, "field 'nameView'");
        target.nameView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_goods_pic, "field 'picView' and method 'imgClick'");
        target.picView = (ImageView) view;
        // Each listener captures target, so a click reaches the fragment bound in this call, not
        // whatever the view's owner later becomes.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.imgClick(view);
                    }
                });
        // The share image is bound after the picture, which reuses the local view variable; each
        // listener is attached before the variable is reassigned.
        view = finder.findRequiredView(source, R.id.id_goods_share, "field 'shareView' and method 'shareClick'");
        target.shareView = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.shareClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_goods_buy, "field 'buyView' and method 'buyClick'");
        target.buyView = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.buyClick(view);
                    }
                });
    }

    /**
     * Only the field references are cleared. The click listeners set by inject stay on the views
     * and still hold target.
     */
    public static void reset(FindGoodsFragment target) {
        target.numberView = null;
        target.titleView = null;
        target.nameView = null;
        target.picView = null;
        target.shareView = null;
        target.buyView = null;
    }
}
