/*
 * Binds FindDefaultFragment's six view fields to the matching views in the inflated layout, and
 * reset clears them again. ButterKnife.inject(this, rootView) in onCreateView reaches inject.
 * reset is its counterpart and drops the view references.
 */
package com.lemon.jjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FindDefaultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.FindDefaultFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from
    // source. Every id here must therefore exist in the layout, and each cast must match the
    // widget type.
    view = finder.findRequiredView(source, R.id.id_default_date, "field 'dateView'");
    target.dateView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_default_city, "field 'cityView'");
    target.cityView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_default_degree, "field 'degreeView'");
    target.degreeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_default_name, "field 'nameView'");
    target.nameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_default_weather, "field 'weatherView'");
    target.weatherView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_default_image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
  }

  public static void reset(com.lemon.jjs.fragment.FindDefaultFragment target) {
    target.dateView = null;
    target.cityView = null;
    target.degreeView = null;
    target.nameView = null;
    target.weatherView = null;
    target.imageView = null;
  }
}
