/*
 * Wraps an action bar layout. The constructor binds the title view and keeps the context. A tap on
 * the back view finishes that context, which must be an Activity, or the cast in clickBack throws
 * ClassCastException.
 */
package com.lemon.jjs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;

public class ActionbarHolder {
    @InjectView(R.id.id_actionbar_title)
    TextView titleView;

    public TextView getTitleView() {
        return titleView;
    }

    public ActionbarHolder(Context context, View rootView) {
        ButterKnife.inject(this, rootView);
        this.context = context;

    }

    @OnClick(R.id.id_actionbar_back)
    public void clickBack(View view) {
        ( (Activity) context).finish();
    }

    private Context context;
}
