/*
 * Binds the ten views of CaredGoodsItemAdapter.UseItemHolder from a source by id: the image and
 * drop icon, the title, price, rate, drop-flag and drop-amount texts, and the buy, share and
 * cancel buttons. Each view is cast to its field's type before being stored, and reset nulls all
 * ten. Every lookup is required, so a layout missing any of these ids fails to bind instead of
 * leaving a field null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class CaredGoodsItemAdapter$UseItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaredGoodsItemAdapter.UseItemHolder target, Object source) {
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
    // id_item_downflag goes to flagView and id_item_down to downView; the adapter writes the drop
    // message into the first and the amount into the second.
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

  public static void reset(CaredGoodsItemAdapter.UseItemHolder target) {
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
