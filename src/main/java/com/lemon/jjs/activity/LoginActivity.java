/*
 * Runs the login screen for phone and password login and for third-party login through WeChat,
 * Weibo and Taobao. Each path has two network steps on worker threads. The app's own service
 * returns an AuthLoginItem, which is kept in loginItem. Then ecLogin or ecAutoLogin posts a JSON
 * signin to the shop server, and on success the session and member fields are saved through Utils.
 * Worker threads hand results back to the UI thread through handler.post, and ShareSDK callbacks
 * go through login_handler. The caller's flag extra decides where the screen goes after success
 * and what back does.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
import com.lemon.jjs.model.AuthLoginItem;
import com.lemon.jjs.model.AuthLoginResult;
import com.lemon.jjs.model.ECLoginRequest;
import com.lemon.jjs.model.ECLoginResult;
import com.lemon.jjs.model.LoginResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registered as the PlatformActionListener for WeChat and Weibo authorization. Its three callbacks
 * only wrap the platform in a Message for login_handler, so all follow-up work runs on the
 * handler's thread.
 */
public class LoginActivity extends Activity implements PlatformActionListener {

    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Message codes sent by the PlatformActionListener callbacks. login_handler acts only on
     * MSG_AUTH_COMPLETE; cancel and error messages reach its switch and match no case.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    /**
     * The three views are bound by ButterKnife.inject in onCreate, so they are null until that
     * call has run.
     */
    @InjectView(R.id.id_login_account) EditText mobileEdit;
    @InjectView(R.id.id_login_psw) EditText passwordEdit;
    @InjectView(R.id.id_login_submit) Button loginButton;

    /**
     * Created while the activity is constructed, so it posts to the main thread; worker threads
     * use it for every UI update.
     */
    private Handler handler = new Handler();
    /**
     * Read from the starting intent; 0 when absent. After a phone login, 1 opens DetailActivity,
     * 2, 3 and 5 just close, and any other value sets result 200. On back, 2 closes and the rest
     * go to Utils.directMain.
     */
    private int flag;
    /**
     * These three hold List.toString() text such as "[101, 102]". They are filled on the UI thread
     * just before favTask starts, and favTask reads them on its own thread.
     */
    private String goodsIdList;
    private String goodsTypeList;
    private String goodsPriceList;
    private LoadingDialog dialog;
    /**
     * Set from the first-step server result before ecLogin or ecAutoLogin starts. Their success
     * branches read MemberId, Mobile and the other fields from it, so it must be assigned first.
     */
    private AuthLoginItem loginItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        flag = this.getIntent().getIntExtra("flag", 0);
        dialog = new LoadingDialog(this);
        // One dialog is shared by the third-party path. authRegister shows it, and ecAutoLogin or
        // authRegister's failure branches dismiss it.
        dialog.setLoadText("授权中...");
        // Must run before the ShareSDK.getPlatform calls in weixinLogin and weiboLogin.
        ShareSDK.initSDK(this);
    }

    @OnClick(R.id.id_login_weixin)
    public void weixinLogin(View view){
        // Gets the WeChat platform and routes its callbacks to this activity's onComplete, onError
        // and onCancel.
        Platform weixin = ShareSDK.getPlatform(LoginActivity.this, Wechat.NAME);
        weixin.SSOSetting(true);
        weixin.setPlatformActionListener(this); // 设置授权回调
        // When a stored authorization is still valid, it is removed first, so authorize() goes
        // through a new authorization instead of reusing the old account.
        if (weixin.isValid()) {
            weixin.removeAccount();
        }
        weixin.authorize();
    }

    @OnClick(R.id.id_login_weibo)
    public void weiboLogin(View view){
        // Same flow as weixinLogin for Weibo: drop any valid stored account, then authorize with
        // this activity as listener.
        Platform weibo = ShareSDK.getPlatform(LoginActivity.this, SinaWeibo.NAME);
        weibo.setPlatformActionListener(this); // 设置授权回调
        if (weibo.isValid()) {
            weibo.removeAccount(true);
        }
        weibo.authorize();
    }

    @OnClick(R.id.id_login_taobao)
    public void taobaoLogin(View view){
        try {
            // The Taobao login service may be null. In that case, and when any exception is
            // thrown, the click does nothing and shows no message.
            LoginService loginService = AlibabaSDK.getService(LoginService.class);
            if (loginService != null) {
                loginService.showLogin(LoginActivity.this, new LoginCallback() {
                    @Override
                    public void onSuccess(Session session) {
                        // The Taobao session supplies nickname, avatar and user id. authRegister
                        // gets source code "1" and an empty unionid; WeChat uses "2" and Weibo
                        // "3".
                        String nickname = session.getUser().nick;
                        String icon = session.getUser().avatarUrl;
                        String openid = session.getUserId();
                        authRegister(icon, openid, nickname, "1", "");
                    }

                    // A Taobao login failure is ignored, and no dialog has been shown yet, so
                    // nothing needs closing.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
            }
        }catch (Exception e){

        }

    }
    /**
     * A Handler built with no Looper argument during construction binds to the main thread. From
     * here, authRegister is always started on the UI thread, where it can show its dialog.
     */
    private Handler login_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // handle message
            switch (msg.what) {
                case MSG_AUTH_COMPLETE:
                    Platform platform = (Platform) msg.obj;
                    if (platform != null) {
                        // The PlatformDb holds the user data the SDK stored after a successful
                        // authorization, so the handler reads from it rather than from the res map
                        // passed to onComplete.
                        PlatformDb db = platform.getDb();
                        // 执行登陆代码
                        if ("Wechat".equals(platform.getName())) {
                            // Only WeChat supplies a unionid, and it goes to authRegister as the
                            // fifth argument. The openid becomes the id.
                            String unionid = db.get("unionid");
                            String nickname = db.get("nickname");
                            String openid = db.get("openid");
                            String icon = db.get("icon");
                            Log.i("icon", icon);
                            authRegister(icon, openid, nickname, "2", unionid);
                        } else if ("SinaWeibo".equals(platform.getName())) {
                            // Weibo has no unionid field here, so an empty string is sent. The
                            // user id, name and icon come from the PlatformDb getters.
                            authRegister(db.getUserIcon(), db.getUserId(), db.getUserName(), "3", "");
                        }
                    }
                    break;
            }
        }

    };

    /**
     * The action code and the res map are not used; only the platform goes into the message.
     */
    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_AUTH_COMPLETE;
        msg.obj = plat;
        login_handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        Message msg = new Message();
        msg.what = MSG_AUTH_ERROR;
        msg.obj = plat;
        login_handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform plat, int action) {
        Message msg = new Message();
        msg.what = MSG_AUTH_CANCEL;
        msg.obj = plat;
        login_handler.sendMessage(msg);
    }

    /**
     * Validation checks, in this order, for an empty mobile, a mobile that is not exactly 11
     * digits, and an empty password, and only the first failure shows a toast. For example,
     * "1380013800" (10 digits) fails the pattern and "13800138000" passes.
     */
    @OnClick(R.id.id_login_submit)
    public void clickLogin(View view){
        final String mobile = mobileEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        if(Utils.isEmpty(mobile)){
            Utils.showToastCenter(this, "请输入手机号", R.drawable.phone_toast_icon);
        }else if(!Pattern.matches("^\\d{11}$", mobile)){
            Utils.showToastCenter(this, "手机号必须为11位数字", R.drawable.phone_toast_icon);
        }else if(Utils.isEmpty(password)){
            Utils.showToastCenter(this, "请输入密码", R.drawable.psw_toast_icon);
        } else{
            // The button is disabled while the request is in flight so repeated taps don't start
            // parallel logins. Every failure path re-enables it and resets its text.
            loginButton.setText("登录中…");
            loginButton.setEnabled(false);
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A blocking call on the worker thread. The password is MD5-hashed before
                        // sending, and the same hash is later sent to the shop in ecLogin.
                        final LoginResult result = RestClient.getInstance().getJjsService().login(mobile, Utils.md5(password), "4");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success needs both code 1 and a non-null result; otherwise the
                                // server's msg is shown.
                                if(result.code == 1 && result.result != null){
                                    loginItem = result.result;
                                    // The shop signin uses the member id as the account name and
                                    // the MD5 of the typed password, so the button stays disabled
                                    // until ecLogin resolves.
                                    ecLogin(loginItem.MemberId, Utils.md5(password));
                                }else{
                                    Utils.showToastCenter(LoginActivity.this, result.msg, R.drawable.fail_toast_icon);
                                    loginButton.setEnabled(true);
                                    loginButton.setText(R.string.login);
                                }

                            }
                        });

                    }catch(Exception e){
                        // Any exception from the call, network or parsing, restores the button and
                        // shows a generic failure toast.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loginButton.setEnabled(true);
                                loginButton.setText(R.string.login);
                                Utils.showToastCenter(LoginActivity.this, "登录失败", R.drawable.fail_toast_icon);
                            }
                        });
                    }
                }
            };
            Thread thread = new Thread(task);
            thread.start();
        }
    }

    /**
     * Sends the shop signin for the phone path. The ECLoginRequest is serialised by Gson and
     * posted as one form field named "json", and the reply is parsed back into ECLoginResult on
     * the worker thread.
     */
    public void ecLogin(final String name, final String psw){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    ECLoginRequest request = new ECLoginRequest();
                    request.name = name;
                    request.password = psw;
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
                    final String json = HTTPTool.getString("https://shop-host.example/shop/ecmobile/?url=/user/signin", params, HTTPTool.POST);

                    Type type = new TypeToken<ECLoginResult>() {
                    }.getType();
                    // Gson returns null for an empty reply body, which is why the success check
                    // below tests result for null first.
                    final ECLoginResult result = new Gson().fromJson(json, type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Success means a parsed result whose status.succeed is 1; any other
                            // value takes the error branch.
                            if (result != null && result.status.succeed == 1) {

                                // Registers the member id as this device's push alias. Then the
                                // shop session id and uid from this reply, and the member fields
                                // from the first-step loginItem, are saved.
                                PushManager.getInstance().bindAlias(LoginActivity.this, loginItem.MemberId);
                                Utils.saveSessionId(LoginActivity.this, result.data.session.sid);
                                Utils.saveUserId(LoginActivity.this, result.data.session.uid);
                                Utils.saveMemberPhoto(LoginActivity.this, loginItem.HeadPicture);
                                Utils.saveMemberUnionid(LoginActivity.this, loginItem.UnionId);
                                Utils.saveMemberFrom(LoginActivity.this, loginItem.From);
                                Utils.saveMemberId(LoginActivity.this, loginItem.MemberId);
                                Utils.saveMemberMobile(LoginActivity.this, loginItem.Mobile);
                                Utils.showToastCenter(LoginActivity.this, "登录成功", R.drawable.success_toast_icon);

                                // Goods saved locally are read as three value lists keyed
                                // "goodsId", "type" and "price". The local list is removed on the
                                // UI thread before the upload thread starts, and the strings stay
                                // in the fields for favTask.
                                if(Utils.getLocalGoodsList(LoginActivity.this) != null){
                                    goodsIdList = Utils.getLocalGoodsKeyList(LoginActivity.this, "goodsId").toString();
                                    goodsTypeList = Utils.getLocalGoodsKeyList(LoginActivity.this, "type").toString();
                                    goodsPriceList = Utils.getLocalGoodsKeyList(LoginActivity.this, "price").toString();
                                    Utils.removeLocalGoodsList(LoginActivity.this);
                                    Runnable favTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The member id is read back from storage;
                                                // saveMemberId above ran on the UI thread before
                                                // this thread was started.
                                                String memberId = Utils.getMemberId(LoginActivity.this);
                                                // 去掉 List.toString() 两端的方括号和空格
                                                String gList = goodsIdList.substring(1, goodsIdList.length() - 1).replace(" ", "");
                                                String pList = goodsPriceList.substring(1, goodsPriceList.length() - 1).replace(" ", "");
                                                String tList = goodsTypeList.substring(1, goodsTypeList.length() - 1).replace(" ", "");
                                                // For ids [101, 102], goodsIdList is "[101, 102]",
                                                // and the stripped string "101,102" is passed. An
                                                // empty list "[]" becomes substring(1, 1), an empty
                                                // string.
                                                RestClient.getInstance().getJjsService().addFavGoodsList(memberId, gList, tList, pList);
                                            } catch (Exception e) {
                                                // An upload failure is only printed; the login
                                                // itself has already succeeded and carries on.
                                                e.printStackTrace();
                                            }

                                        }
                                    };
                                    new Thread(favTask).start();
                                }

                                // flag 1 opens DetailActivity and tells it which view to show;
                                // flags 2, 3 and 5 do nothing extra; any other value returns
                                // result 200 to the caller before finish.
                                if(flag == 1){
                                    Intent i = new Intent(LoginActivity.this, DetailActivity.class);
                                    i.putExtra("key_view_id", R.id.id_pricenotice_login);
                                    startActivity(i);
                                }else if(flag == 2){
                                }else if(flag == 3 || flag == 5){
                                }else{
                                    setResult(200);
                                }
                                finish();
                            }else{
                                // Shows the server's error_desc when a reply was parsed, else a
                                // generic message, and restores the button so the user can retry.
                                Utils.showToastCenter(LoginActivity.this, result != null ? result.status.error_desc : "登录失败", R.drawable.fail_toast_icon);
                                loginButton.setEnabled(true);
                                loginButton.setText(R.string.login);
                            }

                        }
                    });

                }catch(Exception e){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loginButton.setEnabled(true);
                            loginButton.setText(R.string.login);
                            Utils.showToastCenter(LoginActivity.this, "登录失败", R.drawable.fail_toast_icon);
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(task);
        thread.start();
    }

    /**
     * Sends the same shop signin as ecLogin, for the third-party path started by authRegister. It
     * first closes the loading dialog left open there, and its success handling also branches on
     * IsOld and Mobile.
     */
    public void ecAutoLogin(final String name, final String psw){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    ECLoginRequest request = new ECLoginRequest();
                    request.name = name;
                    request.password = psw;
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
                    final String json = HTTPTool.getString("https://shop-host.example/shop/ecmobile/?url=/user/signin", params, HTTPTool.POST);

                    Type type = new TypeToken<ECLoginResult>() {
                    }.getType();
                    final ECLoginResult result = new Gson().fromJson(json, type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // Dismissal runs in its own try so that an exception from it can't
                                // stop the result handling below.
                                if(dialog.isShowing())
                                    dialog.dismiss();
                            }catch(Exception e){

                            }
                            if (result != null && result.status.succeed == 1) {
                                // For flags 1, 2, 3 and 5, the session and member data are saved
                                // without checking IsOld and without uploading local goods; only
                                // flag 1 also opens DetailActivity.
                                if(flag == 1 || flag == 2 || flag == 3 || flag == 5){
                                    PushManager.getInstance().bindAlias(LoginActivity.this, loginItem.MemberId);
                                    Utils.saveSessionId(LoginActivity.this, result.data.session.sid);
                                    Utils.saveUserId(LoginActivity.this, result.data.session.uid);
                                    Utils.saveMemberUnionid(LoginActivity.this, loginItem.UnionId);
                                    Utils.saveMemberFrom(LoginActivity.this, loginItem.From);
                                    Utils.saveMemberId(LoginActivity.this, loginItem.MemberId);
                                    Utils.saveMemberMobile(LoginActivity.this, loginItem.Mobile);
                                    Utils.saveMemberPhoto(LoginActivity.this, loginItem.HeadPicture);
                                    if(flag == 1){
                                        Intent i = new Intent(LoginActivity.this, DetailActivity.class);
                                        i.putExtra("key_view_id", R.id.id_pricenotice_login);
                                        startActivity(i);
                                    }
                                }else{
                                    // With IsOld "0" and no mobile on record, nothing is saved
                                    // here. BindPhoneActivity receives loginItem and the shop sid
                                    // and uid instead, and no result 200 is set.
                                    if("0".equals(loginItem.IsOld)){
                                        if(Utils.isEmpty(loginItem.Mobile)){
                                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                            intent.putExtra("obj", loginItem);
                                            intent.putExtra("sessionId", result.data.session.sid);
                                            intent.putExtra("userId", result.data.session.uid);
                                            startActivity(intent);
                                        }else{
                                            // IsOld "0" with a mobile present saves the same data
                                            // as the branch below, uploads any local goods, and
                                            // returns result 200.
                                            PushManager.getInstance().bindAlias(LoginActivity.this, loginItem.MemberId);
                                            Utils.saveSessionId(LoginActivity.this, result.data.session.sid);
                                            Utils.saveUserId(LoginActivity.this, result.data.session.uid);
                                            Utils.saveMemberUnionid(LoginActivity.this, loginItem.UnionId);
                                            Utils.saveMemberFrom(LoginActivity.this, loginItem.From);
                                            Utils.saveMemberId(LoginActivity.this, loginItem.MemberId);
                                            Utils.saveMemberPhoto(LoginActivity.this, loginItem.HeadPicture);
                                            Utils.saveMemberMobile(LoginActivity.this, loginItem.Mobile);

                                            // Same local-goods transfer as in ecLogin: read the
                                            // three lists, clear the local copy, then upload on a
                                            // separate thread.
                                            if(Utils.getLocalGoodsList(LoginActivity.this) != null){
                                                goodsIdList = Utils.getLocalGoodsKeyList(LoginActivity.this, "goodsId").toString();
                                                goodsTypeList = Utils.getLocalGoodsKeyList(LoginActivity.this, "type").toString();
                                                goodsPriceList = Utils.getLocalGoodsKeyList(LoginActivity.this, "price").toString();
                                                Utils.removeLocalGoodsList(LoginActivity.this);
                                                Runnable favTask = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            String memberId = Utils.getMemberId(LoginActivity.this);
                                                            // 去掉 List.toString() 两端的方括号和空格
                                                            String gList = goodsIdList.substring(1, goodsIdList.length() - 1).replace(" ", "");
                                                            String pList = goodsPriceList.substring(1, goodsPriceList.length() - 1).replace(" ", "");
                                                            String tList = goodsTypeList.substring(1, goodsTypeList.length() - 1).replace(" ", "");
                                                            RestClient.getInstance().getJjsService().addFavGoodsList(memberId, gList, tList, pList);
                                                        } catch (Exception e) {
                                                        }

                                                    }
                                                };
                                                // Unlike ecLogin's version, this upload swallows its
                                                // exception without printing it.
                                                new Thread(favTask).start();
                                            }
                                            setResult(200);
                                        }
                                    }else{
                                        PushManager.getInstance().bindAlias(LoginActivity.this, loginItem.MemberId);
                                        Utils.saveSessionId(LoginActivity.this, result.data.session.sid);
                                        Utils.saveUserId(LoginActivity.this, result.data.session.uid);
                                        Utils.saveMemberUnionid(LoginActivity.this, loginItem.UnionId);
                                        Utils.saveMemberFrom(LoginActivity.this, loginItem.From);
                                        Utils.saveMemberId(LoginActivity.this, loginItem.MemberId);
                                        Utils.saveMemberMobile(LoginActivity.this, loginItem.Mobile);
                                        Utils.saveMemberPhoto(LoginActivity.this, loginItem.HeadPicture);

                                        if(Utils.getLocalGoodsList(LoginActivity.this) != null){
                                            goodsIdList = Utils.getLocalGoodsKeyList(LoginActivity.this, "goodsId").toString();
                                            goodsTypeList = Utils.getLocalGoodsKeyList(LoginActivity.this, "type").toString();
                                            goodsPriceList = Utils.getLocalGoodsKeyList(LoginActivity.this, "price").toString();
                                            Utils.removeLocalGoodsList(LoginActivity.this);
                                            Runnable favTask = new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String memberId = Utils.getMemberId(LoginActivity.this);
                                                        // 去掉 List.toString() 两端的方括号和空格
                                                        String gList = goodsIdList.substring(1, goodsIdList.length() - 1).replace(" ", "");
                                                        String pList = goodsPriceList.substring(1, goodsPriceList.length() - 1).replace(" ", "");
                                                        String tList = goodsTypeList.substring(1, goodsTypeList.length() - 1).replace(" ", "");
                                                        RestClient.getInstance().getJjsService().addFavGoodsList(memberId, gList, tList, pList);
                                                    } catch (Exception e) {
                                                    }

                                                }
                                            };
                                            new Thread(favTask).start();
                                        }
                                        setResult(200);
                                    }

                                }
                                // Every success branch finishes this screen, the bind-phone one
                                // included, so the screen it just opened is left on top.
                                finish();
                            }else{
                                // The button is left alone here because the third-party path never
                                // disabled it.
                                Utils.showToastCenter(LoginActivity.this, result != null ? result.status.error_desc : "登录失败", R.drawable.fail_toast_icon);
                            }

                        }
                    });

                }catch(Exception e){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if(dialog.isShowing())
                                    dialog.dismiss();
                                Utils.showToastCenter(LoginActivity.this, "登录失败", R.drawable.fail_toast_icon);
                            }catch(Exception ee){

                            }
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(task);
        thread.start();
    }
    /**
     * Starts the third-party path. It shows the loading dialog, then calls the app's authRegister
     * service on a worker thread with the icon, platform id, name, source code and unionid. On
     * success the dialog stays open while ecAutoLogin runs, and ecAutoLogin closes it.
     */
    public void authRegister(final String icon, final String id, final String name, final String from, final String unionid){
        try{
            dialog.show();
        }catch(Exception e){

        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking call, so it must run off the UI thread. Every caller here is a
                    // click handler or a callback on the main thread.
                    final AuthLoginResult result = RestClient.getInstance().getJjsService().authRegister(icon, id, name, from, unionid);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(result.code == 1 && result.result != null){
                                // loginItem must be set before ecAutoLogin, whose success branch
                                // reads it. A PassWord of "0" or an empty one sends OpenId as the
                                // shop password, and any other value, such as "abc", is sent as
                                // is.
                                loginItem = result.result;
                                // 没有有效密码时用 OpenId 登录商城
                                if(!"0".equals(loginItem.PassWord) && !Utils.isEmpty(loginItem.PassWord) && !"".equals(loginItem.PassWord))
                                    ecAutoLogin(loginItem.MemberId, loginItem.PassWord);
                                else
                                    ecAutoLogin(loginItem.MemberId, loginItem.OpenId);
                            }else{
                                try{
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                }catch(Exception e){

                                }
                                // On a server refusal the dialog is closed first, then the
                                // server's msg is shown.
                                Utils.showToastCenter(LoginActivity.this, result.msg, R.drawable.fail_toast_icon);
                            }

                        }
                    });

                }catch(Exception e){
                    e.printStackTrace();
                    // The exception is logged and, on the UI thread, the dialog is closed and a
                    // generic failure is shown.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if(dialog.isShowing())
                                    dialog.dismiss();
                                Utils.showToastCenter(LoginActivity.this, "登录失败", R.drawable.fail_toast_icon);
                            }catch(Exception ee){

                            }
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(task);
        thread.start();
    }

    /**
     * This screen is finished after starting registration, so backing out of registration does not
     * return here.
     */
    @OnClick(R.id.id_login_register)
    public void clickRegister(View view){
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        finish();
    }

    /**
     * Unlike registration, this keeps the login screen on the stack underneath.
     */
    @OnClick(R.id.id_login_findpsw)
    public void clickFindpsw(View view){
        startActivity(new Intent(LoginActivity.this,ForgetPswActivity.class));
    }

    /**
     * Uses the same rule as the hardware back key in onKeyDown: flag 2 just closes, and any other
     * flag hands over to Utils.directMain.
     */
    @OnClick(R.id.id_back_icon)
    public void clickBack(View view){
        if(flag == 2){
            finish();
        }else{
            Utils.directMain(LoginActivity.this);
        }

    }

    /**
     * A touch that no child view handles hides the soft keyboard. It returns true only when a view
     * had focus and the keyboard was actually hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        InputMethodManager imd = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        boolean result = focus != null && imd.hideSoftInputFromWindow(focus
                .getWindowToken(), 0);
        return result;
    }
    /**
     * Both analytics libraries get onResume here and onPause below, and any exception in these
     * hooks is ignored.
     */
    @Override
    protected void onResume() {
        try{
            super.onResume();
            MobclickAgent.onResume(this);
            Lotuseed.onResume(this);
        }catch(Exception e){

        }

    }

    @Override
    protected void onDestroy() {
        // A reply that comes later finds the loading dialog closed with its window.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try{
            super.onPause();
            MobclickAgent.onPause(this);
            Lotuseed.onPause(this);
        }catch(Exception e){

        }
    }
    /**
     * Every activity result is forwarded to the Alibaba SDK's CallbackContext so that screens it
     * opened, such as the Taobao login, can report back to their callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        try {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key is always consumed by returning true, so the default behaviour never runs. flag
     * 2 just finishes, and any other flag goes through Utils.directMain, the same as the back
     * icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(flag == 2){
                finish();
            }else{
                Utils.directMain(LoginActivity.this);
            }
            result = true;
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
