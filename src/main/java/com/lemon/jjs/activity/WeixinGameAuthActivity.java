/*
 * Shows a banner for a game event and a WeChat authorize button. Once authorization yields a
 * unionid, it hides the button area and places MyGameFragment, given the event id and the unionid,
 * in the frame. loadImg fetches the banner on a worker thread and sizes the image view to the
 * screen width while keeping the banner's aspect ratio. The ShareSDK callbacks only forward the
 * platform in a message, so all UI work happens in the handler on the main thread.
 */
package com.lemon.jjs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.fragment.MyGameFragment;
import com.lemon.jjs.model.GameImgItem;
import com.lemon.jjs.model.GameImgResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 微信游戏授权：显示游戏活动图片，微信授权取得unionId后显示该活动的游戏列表
 */
public class WeixinGameAuthActivity extends FragmentActivity implements PlatformActionListener {
	public static final String TAG = WeixinGameAuthActivity.class.getSimpleName();

	/**
	 * what codes for the three outcomes of authorization.
	 */
	private static final int MSG_AUTH_CANCEL = 1;
	private static final int MSG_AUTH_ERROR = 2;
	private static final int MSG_AUTH_COMPLETE = 3;

	private LinearLayout authView;
	private ImageView imageView;
	private LoadingDialog dialog;
	/**
	 * The event id from the intent extra "id", passed on to the fragment.
	 */
	private String actId;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// authClick shows the dialog, and every outcome dismisses it. loadImg posts runnables
			// instead of messages, so it never reaches this handler.
			if (dialog.isShowing()) dialog.dismiss();
			switch (msg.what) {
				case MSG_AUTH_COMPLETE:
					Platform weixin = (Platform) msg.obj;
					// The unionid is read from the platform's stored data after authorization; an
					// empty value counts as a failure.
					String unionId = weixin.getDb().get("unionid");
					if (Utils.isEmpty(unionId)) {
						Utils.showToast(WeixinGameAuthActivity.this, "授权失败");
					} else {
						showGame(unionId);
					}
					break;
				case MSG_AUTH_ERROR:
					Utils.showToast(WeixinGameAuthActivity.this, "授权失败");
					break;
				case MSG_AUTH_CANCEL:
					Utils.showToast(WeixinGameAuthActivity.this, "取消授权");
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixingameauth);
		authView = (LinearLayout) findViewById(R.id.id_linear_auth);
		imageView = (ImageView) findViewById(R.id.id_iv_image);
		findViewById(R.id.id_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.id_btn_auth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authClick(v);
			}
		});
		actId = getIntent().getStringExtra("id");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("授权中...");
		// The SDK must be initialised here, before authClick asks it for the WeChat platform.
		ShareSDK.initSDK(this);
		loadImg();
	}

	/**
	 * 获取游戏活动的图片
	 */
	public void loadImg() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					final GameImgResult result = RestClient.getInstance().getJjsService().getGameImgResult();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (result.code == 1 && result.result != null) {
								GameImgItem item = result.result;
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
								// The height follows the banner's aspect ratio, multiplying before
								// dividing to keep integer precision. Example: screen width 1080
								// and a 640×320 banner give 1080*320/640 = 540.
								params.height = AppContext.screenWidth * Integer.parseInt(item.Height) / Integer.parseInt(item.Width);
								imageView.setLayoutParams(params);
								Picasso.with(WeixinGameAuthActivity.this)
										.load(item.Photo)
										.placeholder(R.drawable.xx_loading)
										.into(imageView);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		new Thread(task).start();
	}

	public void authClick(View view) {
		dialog.show();
		Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
		weixin.setPlatformActionListener(this);
		// Returns at once; the outcome arrives later through onComplete, onError or onCancel.
		weixin.authorize();
	}

	/**
	 * 授权成功后显示该活动的游戏列表
	 */
	public void showGame(String unionId) {
		authView.setVisibility(View.GONE);
		MyGameFragment fragment = new MyGameFragment();
		Bundle arguments = new Bundle();
		arguments.putString("actId", actId);
		arguments.putString("unionId", unionId);
		fragment.setArguments(arguments);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace, not add, so authorizing again swaps the fragment instead of stacking another
		// one.
		transaction.replace(R.id.id_detail_frame_layout, fragment).commit();
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = MSG_AUTH_COMPLETE;
		// The platform is passed so that the handler can read the unionid from it.
		msg.obj = plat;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		Message msg = new Message();
		msg.what = MSG_AUTH_ERROR;
		msg.obj = plat;
		handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		msg.what = MSG_AUTH_CANCEL;
		msg.obj = plat;
		handler.sendMessage(msg);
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
}
