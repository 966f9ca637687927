/*
 * Shown after registration, this screen displays the registered mobile number and lets the user
 * log in with the mobile number and password passed in the Intent. Login runs in two stages on
 * background threads: clickLogin calls the service login and stores the returned item in
 * loginItem, then ecLogin signs in to the shop endpoint with the member ID and the hashed
 * password. Results are posted back through handler, which saves the session and member data,
 * uploads any locally stored goods and opens the main screen. Every failure re-enables the login
 * button.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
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
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegSucceedActivity extends  Activity {

    public static final String TAG = RegSucceedActivity.class.getSimpleName();

    @InjectView(R.id.id_btn_login) Button loginView;

    @InjectView(R.id.id_tv_phone) TextView mobileView;

    /** 注册成功的手机号码 */
    private String mobile;

    private String password;

    /**
     * The Handler is created during construction on the main thread, so the runnables posted to it
     * run on the UI thread, the only place the views may be changed.
     */
    private Handler handler = new Handler();
    
    /** 登录后生成的item */
    private AuthLoginItem loginItem;
    
    /** 账号关联的商品ID列表 */
    private String goodsIdList;
    
    /** 账号关联的商品类型列表 */
    private String goodsTypeList;
    
    /** 账号关联的商品价格列表 */
    private String goodsPriceList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regsucceed);
        ButterKnife.inject(this);
        // These two extras from the launching Intent are the credentials that clickLogin later
        // reuses.
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        mobileView.setText(String.format(getString(R.string.mobile_text2), mobile));

    }

    @OnClick(R.id.id_back_icon)
    public void clickBack(View view){
        Utils.directMain(RegSucceedActivity.this);
    }

    /**
     * The back key is consumed by returning true and sends the user to the main screen instead of
     * the default behaviour. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utils.directMain(RegSucceedActivity.this);
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Call this only after loginItem is set, because the success branch reads its member fields.
     * The request and the parsing run on a new thread, and only the posted runnables touch views.
     */
    public void ecLogin(final String name,final String password){
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                try {
                    ECLoginRequest req = new ECLoginRequest();
                    req.name = name;
                    req.password = password;
                    List<NameValuePair> list = new ArrayList<NameValuePair>();
                    // The whole request is sent as a single form field named json that holds the
                    // serialized ECLoginRequest.
                    NameValuePair nameValuePair = new BasicNameValuePair("json",new Gson().toJson(req));
                    list.add(nameValuePair);
                    String content = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/user/signin",list,HTTPTool.POST);
                    final ECLoginResult result = new Gson().fromJson(content, new TypeToken<ECLoginResult>(){}.getType());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Gson returns null for an empty response, so that case falls into the
                            // failure branch along with any status other than 1.
                            if(result != null && result.status.succeed == 1) {
                                PushManager.getInstance().bindAlias(RegSucceedActivity.this,loginItem.MemberId);
                                Utils.saveSessionId(RegSucceedActivity.this, result.data.session.sid);
                                Utils.saveUserId(RegSucceedActivity.this, result.data.session.uid);
                                
                                Utils.saveMemberUnionid(RegSucceedActivity.this, loginItem.UnionId);
                                Utils.saveMemberFrom(RegSucceedActivity.this, loginItem.From);
                                Utils.saveMemberId(RegSucceedActivity.this, loginItem.MemberId);
                                Utils.saveMemberMobile(RegSucceedActivity.this, loginItem.Mobile);
                                Utils.showToastCenter(RegSucceedActivity.this, "登录成功", R.drawable.success_toast_icon);
                                // Goods saved on the device before login are moved to the account.
                                // The three key lists are captured as text, the local copy is
                                // removed, and a separate thread uploads them.
                                if(Utils.getLocalGoodsList(RegSucceedActivity.this)!=null){
                                    goodsIdList = Utils.getLocalGoodsKeyList(RegSucceedActivity.this,"goodsId").toString();
                                    goodsTypeList = Utils.getLocalGoodsKeyList(RegSucceedActivity.this,"type").toString();
                                    goodsPriceList = Utils.getLocalGoodsKeyList(RegSucceedActivity.this,"price").toString();
                                    Utils.removeLocalGoodsList(RegSucceedActivity.this);
                                    Runnable m = new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                String id = Utils.getMemberId(RegSucceedActivity.this);
                                                // This drops the first and last characters and every
                                                // space. For a value like "[12, 15]" the result is
                                                // "12,15", the form passed to addFavGoodsList.
                                                String gsList = goodsIdList.substring(1, goodsIdList.length()-1).replace(" ", "");
                                                String psList = goodsPriceList.substring(1, goodsPriceList.length()-1).replace(" ", "");
                                                String tsList = goodsTypeList.substring(1, goodsTypeList.length()-1).replace(" ", "");
                                                // The upload does not block the screen. Errors are
                                                // only printed, and the main screen opens without
                                                // waiting for the upload to finish.
                                                RestClient.getInstance().getJjsService().addFavGoodsList(id, gsList, tsList, psList);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        
                                    };
                                    new Thread(m).start();
                                }
                                
                                Utils.showToastCenter(RegSucceedActivity.this, "登录成功", R.drawable.success_toast_icon);
                                Utils.directMain(RegSucceedActivity.this);
                            }else {
                                Utils.showToastCenter(RegSucceedActivity.this, "登录失败", R.drawable.fail_toast_icon);
                                loginView.setEnabled(true);
                                loginView.setText(R.string.login);
                            }   
                        }
                    });
                }catch (Exception e) {
                    // Network and parsing errors land here. The button reset is posted because
                    // this code still runs on the worker thread.
                    handler.post(new Runnable(){

                        @Override
                        public void run() {
                            loginView.setEnabled(true);
                            loginView.setText(R.string.login);
                            Utils.showToastCenter(RegSucceedActivity.this, "登录失败", R.drawable.fail_toast_icon);
                        }});
                }
            }
        };
        new Thread(runable).start();
    }

    @OnClick(R.id.id_btn_login)
    public void clickLogin(View view){
        try {
            // The button is disabled while a request is in flight so that repeated taps cannot
            // start parallel logins. Each failure path re-enables it.
            loginView.setText("登录中…");
            loginView.setEnabled(false);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    LoginResult loginResult = null;
                    try {
                        // The password is sent as its Utils.md5 hash, and the same hash is passed
                        // to ecLogin later.
                        loginResult = RestClient.getInstance().getJjsService().login(mobile, Utils.md5(password), "4");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final LoginResult result = loginResult;
                    handler.post(new Runnable(){
                        @Override
                        public void run() {
                            // A thrown exception leaves loginResult null, so network failures, a
                            // code other than 1 and a missing result all share this path.
                            if(result == null || result.code != 1 || result.result == null){
                                Utils.showToastCenter(RegSucceedActivity.this, "登录失败", R.drawable.fail_toast_icon);
                                loginView.setEnabled(true);
                                loginView.setText(R.string.login);
                                return;
                            }
                            // loginItem is assigned before ecLogin starts, because ecLogin's
                            // success branch reads MemberId, UnionId, From and Mobile from it.
                            loginItem = result.result;
                            ecLogin(loginItem.MemberId, Utils.md5(password));
                        }
                    });
                }
            };
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable(){
                @Override
                public void run() {
                    loginView.setEnabled(true);
                    Utils.showToastCenter(RegSucceedActivity.this, "登录失败", R.drawable.fail_toast_icon);
                }
            });
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics SDKs get paired calls: each onResume here has a matching onPause call.
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

}
