/*
 * Binds SettingActivity's view fields and click handlers to the views of a source. inject looks up
 * each view by its resource id through the finder, casts it into the matching field of the target
 * and, for clickable views, attaches a listener that forwards the click to the target's handler
 * method. reset undoes only the field side by nulling every field. So inject must run before any
 * field is read, and reset only once the views are no longer used.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SettingActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so each id must exist in the source. The quoted
   * text names the field or method it serves and goes into the finder's error. One local view is
   * reused for every lookup, so a listener must be attached right after its own lookup and before
   * the next lookup replaces it.
   */
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_iv_photo, "field 'photoView'");
    target.photoView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_iv_star, "field 'starIconView'");
    target.starIconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_et_nickname, "field 'nicknameView'");
    target.nicknameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_phone, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_et_email, "field 'emailView'");
    target.emailView = (EditText) view;
    // This view is both stored and made clickable, so a tap on the birthday text reaches
    // clickBirthday with the tapped view.
    view = finder.findRequiredView(source, R.id.id_tv_birthday, "field 'birthdayView' and method 'clickBirthday'");
    target.birthdayView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickBirthday(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_star, "field 'starView'");
    target.starView = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tv_xuexin, "field 'xuexingView' and method 'clickXuexin'");
    target.xuexingView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickXuexin(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_zuantai, "field 'zhuantaiView' and method 'clickZhuantai'");
    target.zhuantaiView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickZhuantai(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.id_sex_women, "field 'radioWomen'");
    target.radioWomen = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.id_sex_man, "field 'radioMan'");
    target.radioMan = (RadioButton) view;
    // The photo row, star row, save text and back icon are looked up only to receive listeners. No
    // field holds them, which is why reset leaves them alone.
    view = finder.findRequiredView(source, R.id.id_rl_photo, "method 'rlPhotoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.rlPhotoClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_linear_star, "method 'clickStar'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickStar(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv_save, "method 'clickSave'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickSave(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.backClick(view);
        }
      });
  }

  /**
   * Nulls the twelve stored views. Listeners set by inject stay on the views and still hold the
   * target.
   */
  public static void reset(SettingActivity target) {
    target.photoView = null;
    target.starIconView = null;
    target.nicknameView = null;
    target.phoneView = null;
    target.emailView = null;
    target.birthdayView = null;
    target.starView = null;
    target.xuexingView = null;
    target.zhuantaiView = null;
    target.radioGroup = null;
    target.radioWomen = null;
    target.radioMan = null;
  }
}
