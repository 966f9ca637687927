/*
 * Generated ButterKnife binder for the category row holder. It looks up the row's root layout,
 * image and title by ID and casts each to its field type; reset sets all three fields back to
 * null.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoFragment$CategoryItemAdapter$CatItemHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.QiandiaoFragment.CategoryItemAdapter.CatItemHolder target, Object source) {

		View view;
		// Each lookup is required; a row layout without one of these IDs fails during binding, not
		// later.
		view = finder.findRequiredView(source, R.id.id_item_root, "field 'rootView'");
		target.rootView = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.id_item_image, "field 'imageView'");
		target.imageView = (ImageView) view;
		view = finder.findRequiredView(source, R.id.id_item_title, "field 'titleView'");
		target.titleView = (TextView) view;
	}

	public static void reset(com.lemon.jjs.fragment.QiandiaoFragment.CategoryItemAdapter.CatItemHolder target) {
		// All three fields are cleared so the holder keeps no references to the row views.
		target.rootView = null;
		target.imageView = null;
		target.titleView = null;
	}
}
