/*
 * Binds and unbinds the five views of a comment row held by
 * QiandiaoCommentItemAdapter.HomeItemHolder.
 */
package com.lemon.jjs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoCommentItemAdapter$HomeItemHolder$$ViewInjector {
    /**
     * Looks up each id under source and fails with the quoted field name when one is missing. It
     * casts rootView to LinearLayout, iconView to ImageView and the three text fields to TextView.
     */
    public static void inject(ButterKnife.Finder finder, final QiandiaoCommentItemAdapter.HomeItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_root_view, "field 'rootView'");
        target.rootView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.id_item_icon, "field 'iconView'");
        target.iconView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_item_name, "field 'nameView'");
        target.nameView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_time, "field 'timeView'");
        target.timeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_item_content, "field 'contentView'");
        target.contentView = (TextView) view;
    }

    /**
     * Nulls every field, including rootView, which getView uses to hide rows that have no item.
     */
    public static void reset(QiandiaoCommentItemAdapter.HomeItemHolder target) {
        target.rootView = null;
        target.iconView = null;
        target.nameView = null;
        target.timeView = null;
        target.contentView = null;
    }
}
