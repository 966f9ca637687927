/*
 * Binds WuSeZhuanchanItemFragment's handlers after the BaseStaggerdGridFragment injection has
 * bound the inherited views. The back icon calls backClick, and grid item taps call itemClick.
 * reset only undoes the parent's bindings.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class WuSeZhuanchanItemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WuSeZhuanchanItemFragment target, Object source) {
    BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_grid_view, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0, 
          android.view.View p1, 
          int p2, 
          long p3
        ) {
          // p2 still counts the header rows; the other three listener arguments are dropped.
          target.itemClick(p2);
        }
      });
  }

  public static void reset(WuSeZhuanchanItemFragment target) {
    BaseStaggerdGridFragment$$ViewInjector.reset(target);
  }
}
