/*
 * Hosts the five main tabs as fragments declared in the layout and switches between them by hiding
 * all of them and showing one whenever the radio group selection changes. The chosen index is
 * stored in AppContext.mainIndex so that onResume can select it again. Tab 4 is shown only when a
 * member id is stored; otherwise the login screen opens, and its result refreshes MeFragment. On
 * creation the activity also consumes a pending AppContext.jump code. It either opens a detail
 * screen directly or fetches data on a background thread and posts the navigation back through the
 * shared Handler.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.fragment.MeFragment;
import com.lemon.jjs.model.ActResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.QiandiaoPushResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

public class MainActivity extends FragmentActivity {
	public static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * One holder per tab, in the same order as the radio buttons, so a radio group child index can
	 * also be used as a list index.
	 */
	private List<TabHolder> tabHolderList = null;
	/**
	 * Time of the last back press that showed the exit toast; it starts at creation time.
	 */
	private long lastBackTime;
	private RadioGroup tabGroup;
	/**
	 * Created on the main thread, so runnables posted from the worker threads run on the UI
	 * thread, where activities can be started.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lastBackTime = System.currentTimeMillis();
		// Must run after setContentView, because each TabHolder looks up its fragment by layout
		// id. It must also run before the first setChecked below, which calls refreshFragment and
		// needs the list.
		initFragments();

		tabGroup = (RadioGroup) findViewById(R.id.id_tab_radio_group);
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Finds the selected child's position by scanning for the matching view id. The
				// checked button is tinted rgb(176,118,118) and every other button
				// rgb(153,153,153).
				int index = -1;
				for (int i = 0; i < group.getChildCount(); i++) {
					if (group.getChildAt(i).getId() == checkedId) {
						index = i;
						AppContext.mainIndex = i;
						((RadioButton) tabGroup.getChildAt(i)).setChecked(true);
						((RadioButton) tabGroup.getChildAt(i)).setTextColor(Color.rgb(176, 118, 118));
					} else {
						((RadioButton) tabGroup.getChildAt(i)).setTextColor(Color.rgb(153, 153, 153));
					}
				}

				mobclickAction(index);

				// 未登录时点“我的”，进入登录页面
				if (index == 4 && Utils.isEmpty(Utils.getMemberId(MainActivity.this))) {
					startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 10);
				}

				Assert.assertTrue(-1 != index);
				refreshFragment(index);
			}
		});
		// radiogroup初始化为第一个
		((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
		// A pending jump code is handled once and then cleared, so a later recreation does not
		// repeat it; the code must parse as an integer. Code 1 opens a keyword search view, codes
		// 5 and 6 fetch content for searchKey, and code 7 switches to tab 1 when searchKey is
		// empty or otherwise opens a detail view for that id.
		if (AppContext.jump != null) {
			Intent intent = new Intent(MainActivity.this, DetailActivity.class);
			switch (Integer.parseInt(AppContext.jump)) {
			case 1:
				intent.putExtra("key_view_id", 2);
				intent.putExtra("key_words", AppContext.searchKey);
				intent.putExtra("click", "1");
				startActivity(intent);
				break;
			case 5:
				getQiandiaoData(AppContext.searchKey);
				break;
			case 6:
				getActData(AppContext.searchKey);
				break;
			case 7:
				if ("".equals(AppContext.searchKey)){
					((RadioButton) tabGroup.getChildAt(1)).setChecked(true);
				}else{
					Intent wuse_intent = new Intent(this, DetailActivity.class);
					wuse_intent.putExtra("key_view_id", 5);
					wuse_intent.putExtra("id", AppContext.searchKey);
					startActivity(wuse_intent);
				}
				break;
			default:
				break;
			}
			AppContext.jump = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
		try {
			// mainIndex holds the last tab chosen, and checking it again runs the listener again.
			// Any failure, such as an index outside the radio group, is swallowed so that resuming
			// does not throw.
			if (AppContext.mainIndex >= 0) {
				((RadioButton) tabGroup.getChildAt(AppContext.mainIndex)).setChecked(true);
				refreshFragment(AppContext.mainIndex);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	private void initFragments() {
		if (tabHolderList == null) {
			tabHolderList = new ArrayList<>();
			tabHolderList.add(new TabHolder(R.id.id_temai_fragment));
			tabHolderList.add(new TabHolder(R.id.id_qiandiao_fragment));
			tabHolderList.add(new TabHolder(R.id.id_act_fragment));
			tabHolderList.add(new TabHolder(R.id.id_find_fragment));
			tabHolderList.add(new TabHolder(R.id.id_me_fragment));
		}
	}

	/**
	 * Hides every tab fragment in one transaction and then shows only the requested one. For tab 4
	 * without a member id the transaction is never committed, so the previously visible tab stays
	 * as it was.
	 */
	private void refreshFragment(int tabIndex) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < tabHolderList.size(); i++) {
			transaction.hide(tabHolderList.get(i).fragment);
		}
		if (tabIndex == 4) {
			if (!Utils.isEmpty(Utils.getMemberId(this))) {
				transaction.show(tabHolderList.get(tabIndex).fragment);
				transaction.commit();
			}
		} else {
			transaction.show(tabHolderList.get(tabIndex).fragment);
			transaction.commit();
		}

	}

	/**
	 * Sends one click event per tab to both analytics libraries, with the member id or an empty
	 * string under the user-id key. An index of -1 or above 4 sends nothing.
	 */
	public void mobclickAction(int index) {
		HashMap<String, String> map = new HashMap<>();
		if (Utils.isEmpty(Utils.getMemberId(this))) {
			map.put("用户ID", "");
		} else {
			map.put("用户ID", Utils.getMemberId(this));
		}
		switch (index) {
		case 0:
			MobclickAgent.onEvent(this, "wuseItemClick",map);
			Lotuseed.onEvent("特卖栏目点击", map, false);
			break;
		case 1:
			MobclickAgent.onEvent(this, "baokuanItemClick",map);
			Lotuseed.onEvent("腔调栏目点击", map, false);
			break;
		case 2:
			MobclickAgent.onEvent(this, "qiandiaoItemClick",map);
			Lotuseed.onEvent("活动栏目点击", map, false);
			break;
		case 3:
			MobclickAgent.onEvent(this, "zhuixunItemClick",map);
			Lotuseed.onEvent("热门栏目点击", map, false);
			break;
		case 4:
			MobclickAgent.onEvent(this, "faxianItemClick",map);
			Lotuseed.onEvent("我的栏目点击", map, false);
			break;
		default:
			break;
		}
	}

	/**
	 * Pairs a layout fragment id with the fragment found for it when the holder is built; the
	 * fragment is null if the layout has no such fragment.
	 */
	private class TabHolder {
		protected int fragmentId;
		protected Fragment fragment;

		TabHolder(int fragmentId) {
			this.fragmentId = fragmentId;
			fragment = getSupportFragmentManager().findFragmentById(fragmentId);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only result code 200 refreshes the profile fragment, whatever the request code; any
		// other result, including a cancelled screen, leaves it unchanged.
		if (200 == resultCode) {
			MeFragment f = (MeFragment) getSupportFragmentManager().findFragmentById(R.id.id_me_fragment);
			f.onRefresh();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// Two back presses within 2000 ms finish the activity. For example, presses at 0 ms
			// and 1500 ms exit, while a press at 2500 ms only shows the toast again and restarts
			// the window. Because lastBackTime starts at creation, a first press within two
			// seconds of opening also exits.
			if (!(currentTime - lastBackTime > 2000)) {
				Utils.removeFindIdList(this);
				finish();
			} else {
				Utils.showToastCenter(this, "再按一次退出程序", R.drawable.exitapp_toast_icon);
				lastBackTime = currentTime;
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

	/**
	 * Fetches the item for id on a new thread and opens it on the UI thread. Template "7" always
	 * opens the web view. Other templates open the model screen when ActType is "0", passing the
	 * template id parsed as an int, and open the web view otherwise. Failed requests and null
	 * results are ignored without notice.
	 */
	public void getQiandiaoData(final String id) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
					final QiandiaoPushResult result = RestClient.getInstance().getJjsService()
							.getQiandiaoPushResult(id);
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (result != null && result.code == 1 && result.result != null) {
								QiandiaoItem item = result.result.Info;
								if (item != null) {
									if ("7".equals(item.TempletId)) {
										Intent intent = new Intent(MainActivity.this, QiandiaoWebViewActivity.class);
										intent.putExtra("item_object", item);
										startActivity(intent);
									} else {
										if ("0".equals(item.ActType)) {
											Intent intent = new Intent(MainActivity.this, QiandiaoModelActivity.class);
											intent.putExtra("home_model_id", Integer.parseInt(item.TempletId));
											intent.putExtra("item_object", item);
											startActivity(intent);
										} else {
											Intent intent = new Intent(MainActivity.this, QiandiaoWebViewActivity.class);
											intent.putExtra("item_object", item);
											startActivity(intent);
										}
									}
								}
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
	 * Uses the same fetch-then-post pattern for an activity item. A response with code 1 and a
	 * non-null result opens the activity web view, and exceptions thrown by the request are
	 * ignored.
	 */
	public void getActData(final String id) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
					final ActResult result = RestClient.getInstance().getJjsService().getActResult(id);
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (result.code == 1) {
								if (result.result != null) {
									Intent intent = new Intent(MainActivity.this, ActWebViewActivity.class);
									intent.putExtra("item", result.result);
									startActivity(intent);
								}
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
}
