/*
 * Generated ButterKnife binder for the comment fragment. It runs the parent list fragment's
 * binding first, then stores the comment input field and wires the back and send views to their
 * click methods. The reset method clears the field again.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoCommentFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoCommentFragment target, Object source) {
		// Parent binding runs first, so the list views the base class expects are bound before the
		// fragment-specific ones.
		BaseListFragment$$ViewInjector.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.id_et_cotent, "field 'contentView'");
		target.contentView = (EditText) view;
		view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.backClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.id_tv_send, "method 'sendClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.sendClick(p0);
				}
			});
	}

	public static void reset(com.lemon.jjs.fragment.QiandiaoCommentFragment target) {
		BaseListFragment$$ViewInjector.reset(target);
		// Only the field is cleared; the click listeners stay attached to their views.
		target.contentView = null;
	}
}
