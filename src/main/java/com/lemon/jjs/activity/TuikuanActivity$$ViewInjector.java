/*
 * Binds TuikuanActivity's views and click handlers. inject finds each view by id in source, one
 * after another. It casts and stores the four field views in the activity and attaches listeners
 * that pass the clicked view to reasonClick, sendClick and backClick. reset sets only the stored
 * fields to null; listeners already attached stay on their views.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class TuikuanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.TuikuanActivity target, Object source) {
        View view;
        // Each lookup fails with its description if the id is missing. A layout that lacks any of
        // these ids therefore stops injection at that lookup.
        view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_tv_content, "field 'contentView'");
        target.contentView = (TextView) view;
        // This one TextView is stored as itemView and also made clickable. The view that shows the
        // chosen reason is therefore the same view that opens the reason picker.
        view = finder.findRequiredView(source, R.id.id_tv_reason, "field 'itemView' and method 'reasonClick'");
        target.itemView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.reasonClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_et_content, "field 'reasonView'");
        target.reasonView = (EditText) view;
        // The submit and back views are not stored in fields; they only receive listeners.
        view = finder.findRequiredView(source, R.id.id_btn_buy, "method 'sendClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.sendClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.backClick(p0);
                    }
                });
    }

    public static void reset(com.lemon.jjs.activity.TuikuanActivity target) {
        target.titleView = null;
        target.contentView = null;
        target.itemView = null;
        target.reasonView = null;
    }
}
