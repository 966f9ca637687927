/*
 * Finishes sign-up for the mobile number passed in the "mobile" extra. The user picks a password,
 * which is registered through the service, and the new member is then signed in to the shop
 * endpoint with the same hashed password. Network work runs on new threads, and results return to
 * the main thread through the constructor's Handler. loginItem carries the registration result
 * into the shop sign-in callback, which saves it together with the session through Utils.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.AuthLoginItem;
import com.lemon.jjs.model.ECLoginRequest;
import com.lemon.jjs.model.ECLoginResult;
import com.lemon.jjs.model.LoginResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class SetPswActivity extends Activity {

    public static final String TAG = SetPswActivity.class.getSimpleName();

    @InjectView(R.id.id_setpsw_password)
    EditText pswView;
    @InjectView(R.id.id_setpsw_register)
    Button regView;

    private String mobile;
    private Handler handler;
    private AuthLoginItem loginItem;

    public SetPswActivity() {
        this.handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpsw);
        ButterKnife.inject(this);
        this.mobile = getIntent().getStringExtra("mobile");
    }

    @OnClick({R.id.id_back_icon})
    public void clickBack(View v) {
        Utils.directMain(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; consuming it here sends back presses to the main screen, the
        // same as the back icon.
        if (keyCode == 4) {
            Utils.directMain(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.id_setpsw_register})
    public void clickNext(View v) {
        // The raw password is hashed with Utils.md5 separately for the register call and for the
        // shop sign-in.
        final String password = this.pswView.getText().toString();
        // Empty input is checked before Utils.isNumberOrChar; either failure only shows a toast
        // and sends nothing.
        if (Utils.isEmpty(password)) {
            Utils.showToastCenter(this, "请输入密码", R.drawable.psw_toast_icon);
        } else if (!Utils.isNumberOrChar(password)) {
            Utils.showToastCenter(this, "密码设置不合要求", R.drawable.psw_toast_icon);
        } else {
            this.regView.setText("注册中...");
            this.regView.setEnabled(false);
            Runnable registerTask = new Runnable() {
                public void run() {
                    try {
                        final LoginResult result = RestClient.getInstance().getJjsService().register(mobile, Utils.md5(password));
                        handler.post(new Runnable() {
                            public void run() {
                                // A code other than 1, or a missing result, shows the server's msg
                                // and restores the button so the user can retry.
                                if (result.code != 1 || result.result == null) {
                                    Utils.showToastCenter(SetPswActivity.this, result.msg, R.drawable.fail_toast_icon);
                                    SetPswActivity.this.regView.setText("注册");
                                    SetPswActivity.this.regView.setEnabled(true);
                                    return;
                                }
                                sendAppInfo();
                                // loginItem must be assigned before ecLogin starts, because the
                                // sign-in callback reads its fields when saving the member;
                                // sendAppInfo runs on its own thread and does not wait for this.
                                loginItem = result.result;
                                ecLogin(loginItem.MemberId, Utils.md5(password));
                            }
                        });
                    } catch (Exception e) {
                        // Only the register call and the post sit inside the try; code in the
                        // posted block runs later on the main thread, outside this catch.
                        handler.post(new Runnable() {
                            public void run() {
                                Utils.showToastCenter(SetPswActivity.this, "注册失败", R.drawable.fail_toast_icon);
                                SetPswActivity.this.regView.setText("注册");
                                SetPswActivity.this.regView.setEnabled(true);
                            }
                        });
                    }
                }
            };
            new Thread(registerTask).start();
        }
    }

    /**
     * Signs in to the shop endpoint on a worker thread, using loginName as the account name;
     * clickNext passes the new MemberId here. On success it binds the push alias and saves the
     * shop session id and uid along with loginItem's member fields. On failure it only shows a
     * toast. Both outcomes end at the main screen.
     */
    public void ecLogin(String loginName, String loginPsw) {
        final String name = loginName;
        final String psw = loginPsw;
        Runnable loginTask = new Runnable() {
            public void run() {
                try {
                    // 登录电商网站
                    ECLoginRequest ecLoginRequest = new ECLoginRequest();
                    ecLoginRequest.name = name;
                    ecLoginRequest.password = psw;
                    // The body is a single form pair named "json" whose value is the
                    // Gson-serialized ECLoginRequest, sent with HTTPTool.POST.
                    ArrayList<BasicNameValuePair> params = new ArrayList<>(1);
                    params.add(new BasicNameValuePair("json", new Gson().toJson(ecLoginRequest)));
                    String result = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/user/signin", params, HTTPTool.POST);
                    final ECLoginResult ecLoginResult = new Gson().fromJson(result, new TypeToken<ECLoginResult>() {
                    }.getType());
                    handler.post(new Runnable() {
                        public void run() {
                            // The null checks route a reply with no parsed result or no status to
                            // the failure branch; succeed must equal 1 to count as signed in.
                            if (ecLoginResult != null && ecLoginResult.status != null && ecLoginResult.status.succeed == 1) {
                                // The push alias uses loginItem.MemberId rather than the shop uid,
                                // which is saved separately below.
                                PushManager.getInstance().bindAlias(SetPswActivity.this, SetPswActivity.this.loginItem.MemberId);
                                Utils.saveSessionId(SetPswActivity.this, ecLoginResult.data.session.sid);
                                Utils.saveUserId(SetPswActivity.this, ecLoginResult.data.session.uid);
                                Utils.saveMemberPhoto(SetPswActivity.this, SetPswActivity.this.loginItem.HeadPicture);
                                Utils.saveMemberUnionid(SetPswActivity.this, SetPswActivity.this.loginItem.UnionId);
                                Utils.saveMemberFrom(SetPswActivity.this, SetPswActivity.this.loginItem.From);
                                Utils.saveMemberId(SetPswActivity.this, SetPswActivity.this.loginItem.MemberId);
                                Utils.saveMemberMobile(SetPswActivity.this, SetPswActivity.this.loginItem.Mobile);
                                Utils.showToastCenter(SetPswActivity.this, "登录成功", R.drawable.success_toast_icon);
                                Utils.directMain(SetPswActivity.this);
                            } else {
                                Utils.showToastCenter(SetPswActivity.this, "登录失败", R.drawable.fail_toast_icon);
                                Utils.directMain(SetPswActivity.this);
                            }
                        }
                    });
                } catch (Exception ex) {
                    // An exception while building, sending or parsing the request ends the same
                    // way as a failed reply.
                    handler.post(new Runnable() {
                        public void run() {
                            Utils.showToastCenter(SetPswActivity.this, "登录失败", R.drawable.fail_toast_icon);
                            Utils.directMain(SetPswActivity.this);
                        }
                    });
                }
            }
        };
        new Thread(loginTask).start();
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
     * Reports device and app details from Utils.getAppInfo on its own thread; exceptions are
     * swallowed and nothing is posted back, so the sign-up flow never waits on it.
     */
    private void sendAppInfo() {
        Runnable appInfoTask = new Runnable() {
            public void run() {
                try {
                    AppInfo appInfo = Utils.getAppInfo(SetPswActivity.this);
                    RestClient.getInstance().getJjsService().sendAppInfo("", "", "", "4", appInfo.Machine, appInfo.NetType, appInfo.Platform, appInfo.PlatformVersion, appInfo.AppVersion, appInfo.UUId, appInfo.Channel, appInfo.BssId);
                } catch (Exception e) {
                }
            }
        };
        new Thread(appInfoTask).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the soft keyboard for the focused view and is
        // reported handled only when hiding succeeded.
        View focus = getCurrentFocus();
        return focus != null && ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(focus
                .getWindowToken(), 0);
    }
}
