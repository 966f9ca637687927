/*
 * Binds the one title TextView of a list-row holder from the row view passed as source. reset
 * clears it again.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class TuikuanActivity$ArrayItemAdapter$ItemHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.lemon.jjs.activity.TuikuanActivity.ArrayItemAdapter.ItemHolder target, Object source) {
        View view;
        // Runs only for newly inflated rows. Recycled rows reuse the holder kept in their view
        // tag.
        view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
        target.titleView = (TextView) view;
    }

    public static void reset(com.lemon.jjs.activity.TuikuanActivity.ArrayItemAdapter.ItemHolder target) {
        target.titleView = null;
    }
}
