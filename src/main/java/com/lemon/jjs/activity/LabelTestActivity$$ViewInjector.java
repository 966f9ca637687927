/*
 * Binds the views of a LabelTestActivity to its fields and wires its click handlers. inject looks
 * up fourteen views by id in source through finder, casts each to the field's widget type and
 * stores it on target. It also attaches listeners that forward clicks on the next button and the
 * back icon to target.nextClick and target.backClick. reset sets all fourteen fields back to null.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

/** Loads views for {@link LabelTestActivity}s. */
public class LabelTestActivity$$ViewInjector {
  /**
   * Each lookup is required. The quoted description names the field or method that needed the
   * view, so a missing id can be reported. Every field must therefore exist in the inflated layout
   * before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final LabelTestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_btn_next, "field 'nextView' and method 'nextClick'");
    target.nextView = (Button) view;
    // The anonymous listener captures target, which is why the parameter is final; the same View
    // object backs both the field and the click binding.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.nextClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_name1, "field 'name1View'");
    target.name1View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_name2, "field 'name2View'");
    target.name2View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_name3, "field 'name3View'");
    target.name3View = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image1, "field 'image1View'");
    target.image1View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image2, "field 'image2View'");
    target.image2View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_image3, "field 'image3View'");
    target.image3View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_select1, "field 'select1View'");
    target.select1View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_select2, "field 'select2View'");
    target.select2View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_select3, "field 'select3View'");
    target.select3View = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_linear_view1, "field 'linear1View'");
    target.linear1View = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_linear_view2, "field 'linear2View'");
    target.linear2View = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_linear_view3, "field 'linear3View'");
    target.linear3View = (LinearLayout) view;
    // The back icon has no field, only a click binding, so nothing is stored on target for it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners attached in inject stay on the
   * views.
   */
  public static void reset(LabelTestActivity target) {
    target.nextView = null;
    target.nameView = null;
    target.name1View = null;
    target.name2View = null;
    target.name3View = null;
    target.image1View = null;
    target.image2View = null;
    target.image3View = null;
    target.select1View = null;
    target.select2View = null;
    target.select3View = null;
    target.linear1View = null;
    target.linear2View = null;
    target.linear3View = null;
  }
}
