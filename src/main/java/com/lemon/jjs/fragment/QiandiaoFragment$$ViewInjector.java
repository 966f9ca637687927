/*
 * Generated ButterKnife binder for the main list fragment. It binds the base list fragment, then
 * attaches click listeners that forward taps on the logo, title bar, search icon and category icon
 * to the matching fragment methods. It binds no fields of its own, so reset only resets the
 * parent.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoFragment target, Object source) {
		// Base binding first, so the inherited list views are available before these listeners are
		// attached.
		BaseListFragment$$ViewInjector.inject(finder, target, source);

		View view;
		// findRequiredView fails if the layout lacks the ID; the string names the target in that
		// error.
		view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.logoClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.id_title_view, "method 'titleBarClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.titleBarClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.seacherClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.id_iv_category, "method 'categoryClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.categoryClick(p0);
				}
			});
	}

	public static void reset(com.lemon.jjs.fragment.QiandiaoFragment target) {
		BaseListFragment$$ViewInjector.reset(target);
	}
}
