/*
 * Shows one of six template fragments, chosen by the "home_model_id" extra, and passes the
 * "item_object" parcelable to it as an argument under the same key. The fragment is added only on
 * first creation; after recreation, the fragment manager restores the attached fragment together
 * with its arguments.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.QiandiaoModelFiveFragment;
import com.lemon.jjs.fragment.QiandiaoModelFourFragment;
import com.lemon.jjs.fragment.QiandiaoModelOneFragment;
import com.lemon.jjs.fragment.QiandiaoModelSixFragment;
import com.lemon.jjs.fragment.QiandiaoModelThreeFragment;
import com.lemon.jjs.fragment.QiandiaoModelTwoFragment;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class QiandiaoModelActivity extends FragmentActivity {

	public static final String TAG = QiandiaoModelActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_model_detail);
		if (savedInstanceState == null) {
			Bundle bundle = new Bundle();
			Intent intent = getIntent();
			Fragment fragment = null;
			// Ids 1 to 6 map to the matching template. A missing extra gives -1, which, like any
			// other id, falls through to a plain empty Fragment so the transaction still has
			// something to show.
			int id = intent.getIntExtra("home_model_id", -1);
			switch (id) {
			case 1:
				fragment = new QiandiaoModelOneFragment();
				break;
			case 2:
				fragment = new QiandiaoModelTwoFragment();
				break;
			case 3:
				fragment = new QiandiaoModelThreeFragment();
				break;
			case 4:
				fragment = new QiandiaoModelFourFragment();
				break;
			case 5:
				fragment = new QiandiaoModelFiveFragment();
				break;
			case 6:
				fragment = new QiandiaoModelSixFragment();
				break;
			default:
				fragment = new Fragment();
				break;
			}
			// The parcelable is forwarded for every id, including the fallback, and is null when
			// the caller passed none.
			bundle.putParcelable("item_object", intent.getParcelableExtra("item_object"));
			fragment.setArguments(bundle);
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
