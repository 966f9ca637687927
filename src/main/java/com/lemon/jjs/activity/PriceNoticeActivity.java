/*
 * Picks one of three price-notice fragments on first creation and places it in the detail frame.
 * Members with a stored id get the cared list. Visitors get the logged-in style list when local
 * goods are saved, and the no-login fragment otherwise. The choice is skipped when state is
 * restored, because the fragment manager brings back the fragment that was already attached.
 */
package com.lemon.jjs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.PriceNoticeCaredFragment;
import com.lemon.jjs.fragment.PriceNoticeLoginedFragment;
import com.lemon.jjs.fragment.PriceNoticeNoLoginFragment;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class PriceNoticeActivity extends FragmentActivity {

	public static final String TAG = PriceNoticeActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_model_detail);
		if (savedInstanceState == null) {
			Fragment fragment = null;
			if (Utils.isEmpty(Utils.getMemberId(this))) {
				List<HashMap<String, String>> list = Utils.getLocalGoodsList(this);
				// A null list and an empty list both lead to the no-login fragment.
				if (list != null && list.size() > 0) {
					fragment = new PriceNoticeLoginedFragment();
				} else {
					fragment = new PriceNoticeNoLoginFragment();
				}
			} else {
				fragment = new PriceNoticeCaredFragment();
			}
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.id_detail_frame_layout, fragment).commit();
		}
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
