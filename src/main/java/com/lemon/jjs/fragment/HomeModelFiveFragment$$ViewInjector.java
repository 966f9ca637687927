/*
 * Connects HomeModelFiveFragment's layout to its fields. inject resolves the refresh layout, two
 * images and five text views by id and casts each one to its field type. It then attaches click
 * listeners that forward the buy and favourite buttons to buyBtnClick and favBtnClick. reset nulls
 * the eight view fields. Every lookup is required, so a missing id raises an error during inject,
 * and a view of the wrong type fails at its cast.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class HomeModelFiveFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeModelFiveFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.id_home_model_image1, "field 'imageView1'");
        target.imageView1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_image2, "field 'imageView2'");
        target.imageView2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_des, "field 'desView'");
        target.desView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_price1, "field 'price1View'");
        target.price1View = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_price2, "field 'price2View'");
        target.price2View = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_good, "field 'goodView'");
        target.goodView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_home_model_sale, "field 'saleView'");
        target.saleView = (TextView) view;
        // The buy and favourite buttons get only listeners, not fields, so reset has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.id_home_model_buy, "method 'buyBtnClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                            // The clicked view is passed through unchanged; favBtnClick relies on
                            // it being a TextView.
                            target.buyBtnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_home_model_fav, "method 'favBtnClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                            target.favBtnClick(p0);
                    }
                });
    }

    public static void reset(HomeModelFiveFragment target) {
        target.refreshLayout = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.desView = null;
        target.price1View = null;
        target.price2View = null;
        target.goodView = null;
        target.saleView = null;
    }
}
