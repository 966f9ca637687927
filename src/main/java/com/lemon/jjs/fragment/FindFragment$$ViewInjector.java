/*
 * Binds three views of a FindFragment layout to its fields. inject finds each view by id in
 * source, casts it to the field's type and stores it, and sends clicks on the notice image to
 * hideView. reset sets the same three fields back to null.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FindFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FindFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shakeImgUp, "field 'mImgUp'");
        target.mImgUp = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.shakeImgDown, "field 'mImgDn'");
        target.mImgDn = (RelativeLayout) view;
        // The text argument only names the field and the method for the error the finder raises
        // when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.id_find_notice, "field 'noticeView' and method 'hideView'");
        target.noticeView = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.hideView(view);
                    }
                });
    }

    public static void reset(FindFragment target) {
        target.mImgUp = null;
        target.mImgDn = null;
        target.noticeView = null;
    }
}
