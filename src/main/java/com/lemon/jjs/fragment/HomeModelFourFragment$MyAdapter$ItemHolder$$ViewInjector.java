/*
 * Resolves the single image view inside an adapter row for ItemHolder, and reset clears it again.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class HomeModelFourFragment$MyAdapter$ItemHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeModelFourFragment.MyAdapter.ItemHolder target, Object source) {
        View view;
        // This lookup is required, so a row layout without id_item_image fails as soon as the
        // holder is built.
        view = finder.findRequiredView(source, R.id.id_item_image, "field 'image'");
        target.image = (ImageView) view;
    }

    public static void reset(HomeModelFourFragment.MyAdapter.ItemHolder target) {
        target.image = null;
    }
}
