/*
 * Binds a PinpaiItemAdapter row holder to its one image view: inject finds the required view by id
 * and casts it to ImageView, and reset sets the field back to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class PinpaiItemAdapter$ItemHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PinpaiItemAdapter.ItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_pinpai_item_image, "field 'imageView'");
        target.imageView = (ImageView) view;
    }

    public static void reset(PinpaiItemAdapter.ItemHolder target) {
        target.imageView = null;
    }
}
