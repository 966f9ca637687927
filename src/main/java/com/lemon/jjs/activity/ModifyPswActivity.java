/*
 * Lets a member either set a first password or change an existing one, depending on the "flag"
 * intent extra. In set mode the old-password row is hidden and the first two fields act as
 * password and confirmation; in change mode all three fields are read. Validated input is hashed
 * with Utils.md5 and sent on a background thread. The result is posted back through the Handler,
 * which shows a toast and closes the screen on success.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class ModifyPswActivity extends Activity {
    private Handler handler = new Handler();
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_et_opsw)
    EditText oldPswView;
    @InjectView(R.id.id_et_npsw)
    EditText newPswView;
    @InjectView(R.id.id_et_npsw1)
    EditText newPsw1View;
    @InjectView(R.id.id_rl_psw)
    RelativeLayout rlView;
    private LoadingDialog dialog;

    /**
     * A value of 1 selects set mode; any other value, including the default 0 when the extra is
     * missing, selects change mode.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypsw);
        ButterKnife.inject(this);
        dialog = new LoadingDialog(this);
        dialog.setLoadText("请稍等...");
        flag = getIntent().getIntExtra("flag", 0);
        // In set mode the field names no longer match their meaning: oldPswView holds the new
        // password and newPswView holds its confirmation, which is why clickNext reads them that
        // way.
        if (flag == 1) {
            titleView.setText("设置密码");
            rlView.setVisibility(View.GONE);
            oldPswView.setHint("输入密码");
            newPswView.setHint("再次输入密码");
        } else {
            titleView.setText("修改密码");
        }
    }

    @OnClick(R.id.id_btn_next)
    public void clickNext(View v) {
        if (flag == 1) {
            String newPsw = oldPswView.getText().toString();
            String confirmPsw = newPswView.getText().toString();
            // This check fires only when both fields are empty. If just one field is empty, the
            // mismatch check below reports it instead.
            if (Utils.isEmpty(newPsw) && Utils.isEmpty(confirmPsw)) {
                Utils.showToastCenter(this, "密码不能为空", R.drawable.psw_toast_icon);
            } else if (!newPsw.equals(confirmPsw)) {
                Utils.showToastCenter(this, "两次输入密码不一致", R.drawable.psw_toast_icon);
            } else {
                setPsw(newPsw);
            }
        } else {
            String oldPsw = oldPswView.getText().toString();
            String newPsw = newPswView.getText().toString();
            String confirmPsw = newPsw1View.getText().toString();
            // The checks run in order and stop at the first failure, so an empty old password is
            // reported before any problem with the new ones.
            if (Utils.isEmpty(oldPsw)) {
                Utils.showToastCenter(this, "请输入原密码", R.drawable.psw_toast_icon);
            } else if (Utils.isEmpty(newPsw) && Utils.isEmpty(confirmPsw)) {
                Utils.showToastCenter(this, "密码不能为空", R.drawable.psw_toast_icon);
            } else if (!newPsw.equals(confirmPsw)) {
                Utils.showToastCenter(this, "两次输入密码不一致", R.drawable.psw_toast_icon);
            } else {
                updatePsw(oldPsw, newPsw);
            }
        }
    }

    /**
     * Sends the member id and the hashed password without showing the loading dialog. On code 1 it
     * returns result code 10 to the caller and finishes; other codes show the server's message. An
     * exception from the request shows nothing.
     */
    private void setPsw(final String psw) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    final Result result = RestClient.getInstance().getJjsService()
                            .setPsw(Utils.getMemberId(ModifyPswActivity.this), Utils.md5(psw));
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (result.code == 1) {
                                Utils.showToastCenter(ModifyPswActivity.this, "设置成功", R.drawable.success_toast_icon);
                                setResult(10);
                                finish();
                            } else {
                                Utils.showToastCenter(ModifyPswActivity.this, result.msg, R.drawable.fail_toast_icon);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();

    }

    /**
     * Shows the loading dialog before the request and dismisses it on both posted paths, the
     * response and the exception. Only code 1 finishes the screen, and no result code is set for
     * the caller.
     */
    private void updatePsw(final String oldPsw, final String newPsw) {
        dialog.show();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    final Result result = RestClient.getInstance().getJjsService().updatePsw(
                            Utils.getMemberId(ModifyPswActivity.this), Utils.md5(oldPsw), Utils.md5(newPsw));
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // The dialog may already be closed by the time the post runs, so
                            // dismiss is guarded.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (result.code == 1) {
                                Utils.showToastCenter(ModifyPswActivity.this, "修改成功", R.drawable.success_toast_icon);
                                finish();
                            } else {
                                Utils.showToastCenter(ModifyPswActivity.this, result.msg, R.drawable.fail_toast_icon);
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utils.showToastCenter(ModifyPswActivity.this, "修改失败", R.drawable.fail_toast_icon);
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();

    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
    }

    /**
     * A touch while a view has focus hides the soft keyboard and returns the hide call's result as
     * the event outcome. With no focused view, the default handling applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView == null) {
            return super.onTouchEvent(event);
        }
        return imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

}
