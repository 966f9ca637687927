/*
 * Binds GoodsGridFragment's layout to its fields and handlers through ButterKnife's Finder. inject
 * first runs the BaseGridFragment binding, then looks up the title and hint text views and wires
 * the filter button, the to-top button and grid item clicks back into the fragment. reset clears
 * the same fields in the same parent-first order. Every lookup uses findRequiredView, so a layout
 * without one of these ids fails during inject instead of leaving a field null.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class GoodsGridFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GoodsGridFragment target, Object source) {
        // The parent binding runs first so inherited fields are set before this class's own views
        // are looked up.
        BaseGridFragment$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.id_text, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_search_hint_text_view, "field 'hintView'");
        target.hintView = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_filter_button, "method 'clickFilter'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                            target.clickFilter(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_to_top_button, "method 'clickToTop'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                            target.clickToTop(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_grid_view, "method 'onItemClick'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                            // Only the clicked position reaches the fragment; the parent view, row
                            // view and row id are dropped.
                            target.onItemClick(p2);
                    }

                });
    }

    public static void reset(GoodsGridFragment target) {
        BaseGridFragment$$ViewInjector.reset(target);
        // Only the two fields are cleared here; the click listeners set in inject stay attached to
        // their views.
        target.titleView = null;
        target.hintView = null;
    }
}
