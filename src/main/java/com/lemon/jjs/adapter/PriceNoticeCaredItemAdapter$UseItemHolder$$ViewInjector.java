/*
 * Wires the ten views of a favourite-goods row into PriceNoticeCaredItemAdapter.UseItemHolder and
 * clears them again. inject runs when the holder constructor calls ButterKnife.inject.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class PriceNoticeCaredItemAdapter$UseItemHolder$$ViewInjector {
    /**
     * Each lookup searches source for one id and, as ButterKnife does for required views, fails
     * with an error quoting the field name when the id is missing. Each cast then requires the
     * found view to be the declared ImageView, TextView or Button, or a ClassCastException ends
     * the bind.
     */
    public static void inject(ButterKnife.Finder finder, final PriceNoticeCaredItemAdapter.UseItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
        target.imageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_item_icon, "field 'iconView'");
        target.iconView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_price, "field 'priceView'");
        target.priceView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_rate, "field 'rateView'");
        target.rateView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_downflag, "field 'flagView'");
        target.flagView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_down, "field 'downView'");
        target.downView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_buy, "field 'buyView'");
        target.buyView = (Button) view;
        view = finder.findRequiredView(source, R.id.id_item_share, "field 'shareView'");
        target.shareView = (Button) view;
        view = finder.findRequiredView(source, R.id.id_item_cancel, "field 'cancelView'");
        target.cancelView = (Button) view;
    }

    /**
     * Nulls all ten fields so the holder stops referencing the row's views; the views themselves
     * are left as they are.
     */
    public static void reset(PriceNoticeCaredItemAdapter.UseItemHolder target) {
        target.imageView = null;
        target.iconView = null;
        target.titleView = null;
        target.priceView = null;
        target.rateView = null;
        target.flagView = null;
        target.downView = null;
        target.buyView = null;
        target.shareView = null;
        target.cancelView = null;
    }
}
