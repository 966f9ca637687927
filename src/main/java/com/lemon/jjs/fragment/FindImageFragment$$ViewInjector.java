/*
 * Binds the five views of a FindImageFragment by ID and connects three of them to the fragment's
 * click handlers. reset clears the same field references so the fragment no longer holds the
 * views. inject must run before the fragment touches these fields, and its onCreateView does this
 * right after inflating.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class FindImageFragment$$ViewInjector {
  /**
   * findRequiredView uses the description string in its failure message when an ID is absent. Each
   * cast requires the layout to hold the matching widget type under that ID.
   */
  public static void inject(ButterKnife.Finder finder, final FindImageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_image_number, "field 'numberView'");
    target.numberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_image_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_image_pic, "field 'picView' and method 'imgClick'");
    target.picView = (ImageView) view;
    // The listener captures target, which is why it is final, so the fragment stays reachable for
    // as long as the picture view lives.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.imgClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.id_image_share, "field 'shareView' and method 'shareClick'");
    target.shareView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shareClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.id_image_see, "field 'seeView' and method 'seeClick'");
    target.seeView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.seeClick(
            p0
          );
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners already set on the views stay attached.
   */
  public static void reset(FindImageFragment target) {
    target.numberView = null;
    target.titleView = null;
    target.picView = null;
    target.shareView = null;
    target.seeView = null;
  }
}
