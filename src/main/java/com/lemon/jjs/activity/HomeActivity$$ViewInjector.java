/*
 * Binds HomeActivity's layout views to its fields and click handlers, and can later clear those
 * fields. inject runs once the content view exists. It resolves each id through the Finder and
 * casts the found view into a field of the target. For handler ids it installs an anonymous
 * listener that forwards the clicked View to the matching HomeActivity method. reset undoes only
 * the field assignments.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class HomeActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views. For an Activity that is the activity
   * itself. Each listener created here captures the final target, so the target stays reachable
   * for as long as the views keep their listeners.
   */
  public static void inject(ButterKnife.Finder finder, final HomeActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // quoted text only labels that failure by naming the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.id_home_image, "field 'imageView'");
    // The cast assumes the layout declares this id as an ImageView; any other widget type throws
    // ClassCastException here.
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_tv_mobile, "field 'mobileView'");
    target.mobileView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_complete, "field 'completeView'");
    target.completeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_bindphone, "field 'bindView'");
    target.bindView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_ordernumber, "field 'orderView'");
    target.orderView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_sharenumber, "field 'shareView'");
    target.shareView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_giftnumber, "field 'giftView'");
    target.giftView = (TextView) view;
    // headView is the only view that is both stored in a field and wired to a handler, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.id_home_headview, "field 'headView' and method 'headClick'");
    target.headView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Passes the clicked View straight through. None of HomeActivity's handlers read it.
          target.headClick(p0);
        }
      });
    // From here on, views are looked up only to attach listeners and are not stored, so reset has
    // nothing to clear for them.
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
    view = finder.findRequiredView(source, R.id.id_iv_setting, "method 'settingClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.settingClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_userinfo, "method 'infoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.infoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_bindphone, "method 'bindPhoneClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.bindPhoneClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_mycart, "method 'myCartClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.myCartClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_myorder, "method 'myOrderClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.myOrderClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_center, "method 'centerClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.centerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_notice, "method 'careClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.careClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_share, "method 'shareClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_mygift, "method 'giftClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.giftClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_home_question, "method 'questionClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.questionClick(p0);
        }
      });
  }

  /**
   * Nulls the eight view fields so the activity no longer references its views. Listeners already
   * set on those views stay attached, and HomeActivity's static fields are left untouched.
   */
  public static void reset(HomeActivity target) {
    target.imageView = null;
    target.mobileView = null;
    target.completeView = null;
    target.bindView = null;
    target.orderView = null;
    target.shareView = null;
    target.giftView = null;
    target.headView = null;
  }
}
