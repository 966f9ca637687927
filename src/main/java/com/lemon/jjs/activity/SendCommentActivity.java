/*
 * Collects a comment's text and a type picked from a radio group, then sends both with the member
 * id through the service on a worker thread. The reply returns to the main thread through the
 * Handler created in the constructor. On success the screen closes; on failure the send button is
 * re-enabled. The radio listener keeps the type field current, and the worker reads that field
 * when it builds the request.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class SendCommentActivity extends Activity {

    public static final String TAG = SendCommentActivity.class.getSimpleName();

    @InjectView(R.id.id_et_content)
    EditText contentView;
    @InjectView(R.id.id_btn_send)
    Button sendView;
    @InjectView(R.id.id_radio_group)
    RadioGroup radioGroup;

    private Handler handler;
    private String type;
    private String content;

    public SendCommentActivity() {
        this.handler = new Handler();
        // Type starts as "1", so a send with no radio change goes out as type 1.
        this.type = "1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcomment);
        ButterKnife.inject(this);
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the first two, including -1 when the group is cleared,
                // maps to type "3".
                if (checkedId == R.id.id_rb_type1) {
                    SendCommentActivity.this.type = "1";
                } else if (checkedId == R.id.id_rb_type2) {
                    SendCommentActivity.this.type = "2";
                } else {
                    SendCommentActivity.this.type = "3";
                }
            }
        });
    }

    @OnClick({R.id.id_btn_send})
    public void clickSend(View v) {
        // The text is copied into a field before the worker starts, so the worker reads that copy
        // instead of touching the EditText off the main thread.
        this.content = this.contentView.getText().toString();
        if (Utils.isEmpty(this.content)) {
            Utils.showToastCenter(this, "评论内容不能为空！", R.drawable.fail_toast_icon);
            return;
        }
        // Disabling the button before the worker starts stops a second tap from sending the same
        // comment while the first request is pending.
        this.sendView.setEnabled(false);
        this.sendView.setText("发表中...");
        final Runnable sendTask = new Runnable() {
            public void run() {
                Result sendResult = null;
                try {
                    sendResult = RestClient.getInstance().getJjsService().sendComment(Utils.getMemberId(SendCommentActivity.this), SendCommentActivity.this.type, SendCommentActivity.this.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Result result = sendResult;
                // The button label is restored only on failure, because success finishes the
                // activity.
                SendCommentActivity.this.handler.post(new Runnable() {
                    public void run() {
                        if (result != null && result.code == 1) {
                            SendCommentActivity.this.sendView.setEnabled(true);
                            Utils.showToastCenter(SendCommentActivity.this, "评论发表成功！", R.drawable.success_toast_icon);
                            SendCommentActivity.this.finish();
                            return;
                        }
                        SendCommentActivity.this.sendView.setEnabled(true);
                        SendCommentActivity.this.sendView.setText("发表评论");
                        Utils.showToastCenter(SendCommentActivity.this, "评论发表失败！", R.drawable.fail_toast_icon);
                    }
                });
            }
        };
        new Thread(sendTask).start();
    }

    @OnClick({R.id.id_back_icon})
    public void clickBack(View v) {
        finish();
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the soft keyboard; the event counts as handled
        // only when a view has focus and hideSoftInputFromWindow returns true.
        View focus = getCurrentFocus();
        return focus != null && ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(focus
                .getWindowToken(), 0);
    }
}
