/*
 * Wires the seven views of a price-notice row into PriceNoticeItemAdapter.PriceNoticeItemHolder
 * and clears them again. inject runs when the holder constructor calls ButterKnife.inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class PriceNoticeItemAdapter$PriceNoticeItemHolder$$ViewInjector {
    /**
     * Each required lookup fails with an error naming the field if its id is missing, and each
     * cast fails if the view has another type. rateView comes from id_item_goodrate and cancelView
     * from id_item_cancal.
     */
    public static void inject(ButterKnife.Finder finder, final PriceNoticeItemAdapter.PriceNoticeItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
        target.imageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
        target.priceView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_goodrate, "field 'rateView'");
        target.rateView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_buy, "field 'buyView'");
        target.buyView = (Button) view;
        view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
        target.shareView = (Button) view;
        view = finder.findRequiredView(source, R.id.id_item_cancal, "field 'cancelView'");
        target.cancelView = (Button) view;
    }

    /**
     * Sets all seven fields to null, dropping the holder's view references.
     */
    public static void reset(PriceNoticeItemAdapter.PriceNoticeItemHolder target) {
        target.imageView = null;
        target.titleView = null;
        target.priceView = null;
        target.rateView = null;
        target.buyView = null;
        target.shareView = null;
        target.cancelView = null;
    }
}
