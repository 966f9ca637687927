/*
 * Connects the views of the claim form's layout to the fields of WriteInfoActivity and sends their
 * clicks to its handler methods. inject looks up each view by id in source through the finder,
 * casts it to the field's type and stores it on the target. For the claim button, the modify and
 * location links, the birthday text and the back icon, it also attaches a listener that forwards
 * the click to the matching method. reset later clears the stored fields.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class WriteInfoActivity$$ViewInjector {
  /**
   * The layout holding these ids must already be in source, because findRequiredView raises an
   * error naming the described field or method when an id is missing. A cast fails if the view in
   * the layout is not of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.activity.WriteInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_head, "field 'headView'");
    target.headView = (ImageView) view;
    // The same view is both stored in a field and given a listener, so one lookup serves both
    // uses.
    view = finder.findRequiredView(source, R.id.id_btn_get, "field 'getView' and method 'clickGet'");
    target.getView = (Button) view;
    // Each listener holds the target and passes the clicked view through, so the target's handler
    // receives the view that was tapped.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickGet(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_user, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_modify, "field 'modifyView' and method 'modifyClick'");
    target.modifyView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.modifyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_et_address, "field 'addressView'");
    target.addressView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_detailaddress, "field 'detailView'");
    target.detailView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_mobile, "field 'mobileView'");
    target.mobileView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_people, "field 'peopleView'");
    target.peopleView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_tv_location, "field 'locationView' and method 'locationClick'");
    target.locationView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.locationClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_birthday, "field 'birthdayView' and method 'clickBirthday'");
    target.birthdayView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickBirthday(p0);
        }
      });
    // The group and its two buttons are stored separately: the activity listens on the group and
    // checks the buttons directly.
    view = finder.findRequiredView(source, R.id.id_radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.id_sex_women, "field 'radioWomen'");
    target.radioWomen = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.id_sex_man, "field 'radioMan'");
    target.radioMan = (RadioButton) view;
    // The back icon is looked up only to attach its listener; it has no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * Clears the fourteen fields set by inject. The click listeners stay attached to the views and
   * are not removed here.
   */
  public static void reset(com.lemon.jjs.activity.WriteInfoActivity target) {
    target.imageView = null;
    target.headView = null;
    target.getView = null;
    target.textView = null;
    target.modifyView = null;
    target.addressView = null;
    target.detailView = null;
    target.mobileView = null;
    target.peopleView = null;
    target.locationView = null;
    target.birthdayView = null;
    target.radioGroup = null;
    target.radioWomen = null;
    target.radioMan = null;
  }
}
