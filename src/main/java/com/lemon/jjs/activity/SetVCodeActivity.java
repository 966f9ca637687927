/*
 * Forgotten-password step that checks an SMS code. It shows the mobile number passed in the
 * intent, compares the typed code with an expected code, and on a match opens ResetPswActivity
 * with the same number. The expected code arrives as the "vcode" extra and is replaced when a
 * resend succeeds. A resend runs sendSms on a new thread and posts the result back through the
 * handler. A 30-second CountDownTimer disables the resend view while it counts down and re-enables
 * it at the end; the timer starts in onCreate and on every resend.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码--获取手机验证码
 *
 */
public class SetVCodeActivity extends Activity {

    public static final String TAG = SetVCodeActivity.class.getSimpleName();

    @InjectView(R.id.id_vcode_mobile)
    TextView mobileView;

    @InjectView(R.id.id_vcode_reget)
    TextView regetView;

    @InjectView(R.id.id_vcode_code)
    EditText codeView;

    private TimeCount time;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * worker thread run where views may be touched.
     */
    private Handler handler = new Handler();

    String mobile = "";
    /**
     * Holds the code clickNext expects; it is set from the intent and overwritten only by a
     * successful resend.
     */
    String vcode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setvcode);

        ButterKnife.inject(this);

        // getStringExtra returns null when an extra is absent, which replaces the "" defaults
        // above.
        mobile = getIntent().getStringExtra("mobile");
        vcode = getIntent().getStringExtra("vcode");

        mobileView.setText(String.format(getString(R.string.mobile_text), mobile));

        // Counts down 30000 ms, ticking every 1000 ms; onTick turns, for example, 29500 ms left
        // into "29秒".
        time = new TimeCount(30000, 1000);//构造CountDownTimer对象
        time.start();
    }


    /**
     * 退出
     * @param view
     */
    @OnClick(R.id.id_back_icon)
    public void clickBack(View view) {
        finish();
    }

    /**
     * 下一步，设置新密码
     * @param view
     */
    @OnClick(R.id.id_vcode_next)
    public void clickNext(View view) {
        // The empty check comes first so a blank entry gets its own message instead of "wrong
        // code".
        if (Utils.isEmpty(codeView.getText().toString())) {
            Utils.showToastCenter(this, "短信验证码不能为空", R.drawable.fail_toast_icon);
            return;
        }

        // Exact string equality with no trimming, so "1234 " does not match "1234".
        if (!vcode.equals(codeView.getText().toString())) {
            Utils.showToastCenter(this, "短信验证码错误", R.drawable.fail_toast_icon);
            return;
        }

        Intent intent = new Intent(this, ResetPswActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        // Finishing here means pressing back on the reset screen does not return to this code
        // step.
        finish();
    }

    /**
     * 获取验证码
     * @param view
     */
    @OnClick(R.id.id_vcode_reget)
    public void clickGet(View view) {
        // The timer starts before the request, so the resend view is disabled at once even if
        // sending later fails.
        time.start();
        getVCode();
    }

    private void getVCode() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // sendSms blocks until the server answers, which is why it runs on the worker
                    // thread started below.
                    final SmsResult result = RestClient.getInstance().getJjsService().sendSms(mobile, Constants.TYPE_UPDATE_PWD);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1 counts as success; any other code shows the server's msg
                            // and keeps the previous vcode valid.
                            if (result.code == 1) {
                                vcode = result.data.code;
                            } else {
                                Utils.showToastCenter(SetVCodeActivity.this,  result.msg,
                                        R.drawable.fail_toast_icon);
                            }
                        }
                    });

                }catch (Exception e) {
                    // Any exception from the request shows a generic failure toast; vcode is left
                    // unchanged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showToastCenter(SetVCodeActivity.this,  "短信发送失败",
                                    R.drawable.fail_toast_icon);
                        }
                    });
                }

            }
        };
        new Thread(runnable).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

    /**
     * Inner, non-static class, so its callbacks can reach regetView of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            regetView.setText("重新获取");
            regetView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            regetView.setEnabled(false);
            // Integer division truncates, so 1999 ms left shows "1秒".
            regetView.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // A touch that no view consumes hides the keyboard; the method returns true only when a
        // view has focus and the keyboard was actually hidden.
        return focus != null && manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
