/*
 * Shows which account the user signed up with and which second account is bound, and lets them
 * bind a Taobao, WeChat or Weibo account or open the password screen. onCreate reads the user
 * record from the "userInfoItem" extra and fills two rows from its From and BindingFrom codes.
 * WeChat and Weibo sign-in results arrive through the PlatformActionListener callbacks and are
 * posted as messages to handler. Taobao sign-in returns through its own callback. Both then call
 * bindAccount, which makes the server call on a new thread and posts the outcome back through
 * myHandler.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.alibaba.sdk.android.login.LoginService;
import com.lemon.jjs.R;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.model.Session;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 账户管理
 */
public class AccountManagerActivity extends Activity implements PlatformActionListener {
	@InjectView(R.id.id_tv_title) TextView titleView;

	@InjectView(R.id.id_rl_account1) RelativeLayout rlAccount1View;
	@InjectView(R.id.id_rl_account2) RelativeLayout rlAccount2View;
	@InjectView(R.id.id_rl_weixin) RelativeLayout weixinView;
	@InjectView(R.id.id_rl_taobao) RelativeLayout taobaoView;
	@InjectView(R.id.id_rl_weibo) RelativeLayout weiboView;
	@InjectView(R.id.id_tv_account1) TextView account1View;
	@InjectView(R.id.id_tv_account2) TextView account2View;
	@InjectView(R.id.id_tv_name1) TextView name1View;
	@InjectView(R.id.id_tv_name2) TextView name2View;
	@InjectView(R.id.id_linear_other) LinearLayout otherView;
	@InjectView(R.id.id_tv_msgpsw) TextView pswView;

	/**
	 * Message codes for handler; they only need to be distinct, since handleMessage switches on
	 * them.
	 */
	private static final int MSG_AUTH_CANCEL = 2;
	private static final int MSG_AUTH_ERROR = 3;
	private static final int MSG_AUTH_COMPLETE = 1;
	/**
	 * The no-argument Handler attaches to the looper of the thread that builds the activity, so
	 * runnables posted from bindAccount's worker thread run there and may touch views.
	 */
	private Handler myHandler = new Handler();

	/**
	 * Set in onCreate and read by pswClick and the branch logic; its From, BindingFrom and
	 * PassWord fields are string codes compared as text.
	 */
	private HomeUserCenterInfo item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accmanager);

		// Views must be injected before the switch below writes to them, and ShareSDK is
		// initialised here because the WeChat and Weibo click handlers call ShareSDK.getPlatform.
		ButterKnife.inject(this);
		ShareSDK.initSDK(this);
		
		item = getIntent().getParcelableExtra("userInfoItem");
		// From is parsed as an int, so a non-numeric value throws NumberFormatException, and a
		// number other than 0 to 3 leaves the layout's own texts untouched. For example From "2"
		// takes the WeChat branch: WeChat nickname in the first row, mobile number in the second.
		switch (Integer.parseInt(item.From)) {
			case 0 : // 手机号注册
				titleView.setText("你正在使用手机账号登录");
				pswView.setText("修改密码");
				account1View.setText("    手机号");
				account1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon1, 0, 0, 0);
				name1View.setText(item.Mobile);
				
				// For a phone signup, BindingFrom "0" hides the second row and keeps the bind
				// options visible. Any value other than "0", "1" or "2" falls to the Weibo branch.
				if ("0".equals(item.BindingFrom)) { // 手机号
					rlAccount2View.setVisibility(View.GONE);
				} else if ("1".equals(item.BindingFrom)) { // 淘宝
					otherView.setVisibility(View.GONE);
					rlAccount2View.setVisibility(View.VISIBLE);
					account2View.setText("    淘宝账号");
					account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon3, 0, 0, 0);
					name2View.setText(item.OauthUserNick);
				} else if ("2".equals(item.BindingFrom)) { // 微信
					otherView.setVisibility(View.GONE);
					rlAccount2View.setVisibility(View.VISIBLE);
					account2View.setText("    微信账号");
					account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon2, 0, 0, 0);
					name2View.setText(item.OauthUserNick);
				} else {
					otherView.setVisibility(View.GONE);
					rlAccount2View.setVisibility(View.VISIBLE);
					account2View.setText("    新浪微博");
					account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon4, 0, 0, 0);
					name2View.setText(item.OauthUserNick);
				}
				break;
			case 1 : // 淘宝帐号注册
				// PassWord "0" marks an account with no password yet, so the row reads set rather
				// than change. The same test repeats for the other third-party signups.
				if ("0".equals(item.PassWord)) {
					pswView.setText("设置密码");
				} else {
					pswView.setText("修改密码");
				}
				otherView.setVisibility(View.GONE);
				titleView.setText("你正在使用淘宝账号登录");
				account1View.setText("    淘宝账号");
				account1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon3, 0, 0, 0);
				name1View.setText(item.OauthUserNick);
				account2View.setText("    手机号");
				account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon1, 0, 0, 0);
				name2View.setText(item.Mobile);
				break;
			case 2 : // 微信帐号注册
				if ("0".equals(item.PassWord)) {
					pswView.setText("设置密码");
				} else {
					pswView.setText("修改密码");
				}
				otherView.setVisibility(View.GONE);
				titleView.setText("你正在使用微信账号登录");
				account1View.setText("    微信账号");
				account1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon2, 0, 0, 0);
				name1View.setText(item.OauthUserNick);
				account2View.setText("    手机号");
				account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon1, 0, 0, 0);
				name2View.setText(item.Mobile);
				break;
			case 3 : // 新浪帐号注册
				if ("0".equals(item.PassWord)) {
					pswView.setText("设置密码");
				} else {
					pswView.setText("修改密码");
				}
				otherView.setVisibility(View.GONE);
				titleView.setText("你正在使用微博账号登录");
				account1View.setText("    新浪微博");
				account1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon4, 0, 0, 0);
				name1View.setText(item.OauthUserNick);
				account2View.setText("    手机号");
				account2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idm_icon1, 0, 0, 0);
				name2View.setText(item.Mobile);
				break;
		}
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		this.finish();
	}

	@OnClick(R.id.id_rl_psw)
	public void pswClick(View view) {
		Intent intent = new Intent(this, ModifyPswActivity.class);
		if (item != null) {
			if ("0".equals(item.PassWord)) { // 设置密码
				if ("修改密码".equals(pswView.getText().toString())) { // 修改密码
					intent.putExtra("flag", 2);
					startActivity(intent);
				} else { // 设置密码
					intent.putExtra("flag", 1);
					startActivityForResult(intent, 10);
				}
			} else { // 修改密码
				intent.putExtra("flag", 2);
				startActivity(intent);
			}
		}
	}
	
	@OnClick(R.id.id_rl_weixin)
	public void weixinViewClick(View view) {
		// Any stored WeChat authorisation is removed first, so authorize always asks again and
		// onComplete carries the account just chosen.
		Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
		weixin.SSOSetting(true);
		weixin.setPlatformActionListener(this);
		if (weixin.isValid()) weixin.removeAccount();
		weixin.authorize();
	}

	@OnClick(R.id.id_rl_taobao)
	public void taobaoViewClick(View view) {
		// On success the Taobao nick, avatar URL and user id are bound with source code "1" and an
		// empty uid; failures are ignored without a message.
		AlibabaSDK.getService(LoginService.class).showLogin(this, new LoginCallback() {
			@Override
			public void onSuccess(Session session) {
				String name = session.getUser().nick;
				String icon = session.getUser().avatarUrl;
				String id = session.getUserId();
				bindAccount(icon, id, name, "1", "");
			}
			@Override
			public void onFailure(int code, String message) { }
		});
	}
	
	@OnClick(R.id.id_rl_weibo)
	public void weiboViewClick(View view) {
		// As with WeChat, a valid stored Weibo login is removed before authorize so the user picks
		// the account again.
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.setPlatformActionListener(this);
		if(weibo.isValid()) weibo.removeAccount(true);
		weibo.authorize();
	}

	/**
	 * The three listener callbacks do no work themselves; each wraps the platform in a Message for
	 * handler so the toasts and bindAccount start from handler's thread.
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
		Message msg = new Message();
		msg.what = MSG_AUTH_COMPLETE;
		msg.obj = platform;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		Message msg = new Message();
		msg.what = MSG_AUTH_ERROR;
		msg.obj = platform;
		handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform platform, int i) {
		Message msg = new Message();
		msg.what = MSG_AUTH_CANCEL;
		msg.obj = platform;
		handler.sendMessage(msg);
	}
	
	/** 处理回调数据 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_AUTH_COMPLETE: {
					Platform plat = (Platform) msg.obj;
					if (plat != null) {
						PlatformDb db = plat.getDb();
						if ("Wechat".equals(plat.getName())) {
							String unionid = db.get("unionid");
							String nickname = db.get("nickname");
							String openid = db.get("openid");
							String icon = db.get("icon");
							Log.i("name", nickname);
							bindAccount(icon, openid, nickname, "2",
									unionid);
						} else if ("SinaWeibo".equals(plat.getName())) {
							bindAccount(db.getUserIcon(), db.getUserId(),
									db.getUserName(), "3", "");
						}
					}
				}
				break;
				case MSG_AUTH_CANCEL: {
					Utils.showToastCenter(AccountManagerActivity.this, "授权登录取消",  R.drawable.fail_toast_icon);
				}
				break;
				case MSG_AUTH_ERROR: {
					Utils.showToastCenter(AccountManagerActivity.this, "授权登录失败",  R.drawable.fail_toast_icon);
				}
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passing the result to CallbackContext lets the Taobao SDK finish a login that showLogin
		// started. The label changes to change-password only when the returned result code is 10;
		// the request code is not checked.
		CallbackContext.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 10) {
			pswView.setText("修改密码");
		}
	}

	/**
	 * The accountBind request runs on a new thread, and every outcome is posted to myHandler for
	 * display. Code 1 shows success and closes the screen. Any other code shows the server's msg
	 * text. An exception shows a generic failure toast. The member id from Utils is sent ahead of
	 * the arguments in the order icon, openid, nickname, from, uid.
	 */
	private void bindAccount(final String icon, final String openid,
			final String nickname, final String from, final String uid) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					final Result result = RestClient.getInstance().getJjsService().accountBind(Utils.getMemberId(AccountManagerActivity.this), icon, openid, nickname, from, uid);
					myHandler.post(new Runnable() {
						@Override
						public void run() {
							if (result.code == 1) {
								Utils.showToastCenter(AccountManagerActivity.this, "账号绑定成功", R.drawable.success_toast_icon);
								AccountManagerActivity.this.finish();
							} else {
								Utils.showToastCenter(AccountManagerActivity.this, result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					myHandler.post(new Runnable() {
						@Override
						public void run() {
							Utils.showToastCenter(AccountManagerActivity.this, "账号绑定失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(task).start();
	}
	
	@Override
	public void onPause() {
		// Any exception from the lifecycle call or either analytics call is caught and ignored
		// here and in onResume.
		try {
			super.onPause();
			MobclickAgent.onPause(this);
			Lotuseed.onPause(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			MobclickAgent.onResume(this);
			Lotuseed.onResume(this);
		} catch (Exception e) {
		}
	}
}
