/*
 * Binds ModelOneListFragment's views: the superclass's injector runs first, then the banner image
 * and title are stored and the back icon forwards clicks to backClick.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ModelOneListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.fragment.ModelOneListFragment target, Object source) {
    // Runs first so the fields the base fragment needs are set before this subclass's own views
    // are bound.
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  public static void reset(com.lemon.jjs.fragment.ModelOneListFragment target) {
    // Clears the base fields too, mirroring the order used in inject.
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
    target.imageView = null;
    target.titleView = null;
  }
}
