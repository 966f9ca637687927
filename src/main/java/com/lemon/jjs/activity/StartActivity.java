/*
 * Shows a splash screen, sends a one-time install report on the first launch, and then opens
 * either the special-event screen or the main screen. onCreate records the start time, sets the
 * first-open flag before starting the report thread, and starts loadApi's worker thread. That
 * thread asks for the splash image URL (message 1) and then the event info. It always queues
 * message 2, from a finally block, with a delay that pads the splash to at least two seconds. The
 * handler is created on the main thread, so Picasso and navigation run there.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.HActResult;
import com.lemon.jjs.model.StartImgResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * 启动界面：加载启动图、首次打开统计下载、检测专场活动，然后进入专场或首页
 */
public class StartActivity extends Activity {
	public static final String TAG = StartActivity.class.getSimpleName();

	/**
	 * Minimum time in milliseconds the splash stays up, counted from onCreate rather than from
	 * when the requests finish.
	 */
	private static final int SPLASH_TIME = 2000;

	private ImageView imageView;
	private long startTime;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 carries the image URL as a String; message 2 carries either the event
			// result or null.
			switch (msg.what) {
			case 1:
				Picasso.with(StartActivity.this).load((String) msg.obj).into(imageView);
				break;
			case 2:
				// Left with back during the splash: no next screen.
				if (isFinishing()) {
					break;
				}
				Intent intent;
				// obj is set only when the event request returned code 1 with a non-empty HActId;
				// any failure leaves it null and leads to MainActivity.
				if (msg.obj != null) {
					intent = new Intent(StartActivity.this, ZhuanChangActivity.class);
				} else {
					intent = new Intent(StartActivity.this, MainActivity.class);
				}
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		imageView = (ImageView) findViewById(R.id.id_start_image);
		startTime = System.currentTimeMillis();

		SharedPreferences sp = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
		if (sp.getBoolean(Constants.KEY_FIRST_OPEN_APP, true)) {
			// The flag is committed before the report runs and report errors are swallowed, so a
			// failed report is not retried on a later launch.
			sp.edit().putBoolean(Constants.KEY_FIRST_OPEN_APP, false).commit();
			sendAppInfo();
		}

		loadApi();
	}

	/**
	 * 首次打开，统计下载
	 */
	private void sendAppInfo() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					RestClient.getInstance().getJjsService().appInfo(Utils.getDeviceId(StartActivity.this), "1");
				} catch (Exception e) {
				}
			}
		};
		new Thread(task).start();
	}

	/**
	 * 启动图，然后检测专场活动
	 */
	private void loadApi() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					// A failed or empty image response only skips message 1; the event lookup
					// below still runs.
					StartImgResult imgResult = RestClient.getInstance().getJjsService().getStartImg();
					if (imgResult.code == 1 && imgResult.result != null && !Utils.isEmpty(imgResult.result.ImgPath)) {
						Message message = new Message();
						message.what = 1;
						message.obj = imgResult.result.ImgPath;
						handler.sendMessage(message);
					}
				} catch (Exception e) {
				}

				// The message is built outside the try so the finally block can post it even when
				// the request throws.
				Message message = new Message();
				message.what = 2;
				try {
					HActResult result = RestClient.getInstance().getJjsService().getHActResult();
					if (result.code == 1 && result.result != null && !Utils.isEmpty(result.result.HActId)) {
						// The event id and name are stored globally before message 2 is queued, so
						// they are already set when the next screen starts.
						AppContext.actId = result.result.HActId;
						AppContext.actName = result.result.HActName;
						message.obj = result.result;
					}
				} catch (Exception e) {
				} finally {
					// For example, if both requests took 500 ms the delay is 1500; if they took
					// 2600 ms the difference is -600 and the message is sent at once.
					long delay = SPLASH_TIME - (System.currentTimeMillis() - startTime);
					handler.sendMessageDelayed(message, delay > 0 ? delay : 0);
				}
			}
		};
		new Thread(task).start();
	}
}
