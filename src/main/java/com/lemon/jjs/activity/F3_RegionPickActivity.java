/*
 * Lets the user drill down from the fixed country id to a province, a city and then a county, and
 * returns all three choices to the caller. Each row tap stores the picked id and name, raises
 * level and calls loadApi with that id as the parent. loadApi answers through handler, which
 * refills the regions and names lists that back the ArrayAdapter. Picking a county sets result
 * code 10 with the ids and names as extras and finishes.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.model.ECRegionResult;
import com.lemon.jjs.model.REGIONS;
import com.lemon.jjs.model.RegionRequest;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选择地区：省 → 市 → 区县
 */
public class F3_RegionPickActivity extends Activity {

	/**
	 * Parent id of the first request, and also returned to the caller as country_id.
	 */
	private static final String COUNTRY_ID = "1";

	private TextView titleView;
	private ListView listView;
	private LoadingDialog dialog;

	/**
	 * regions and names stay index-aligned, so a row position in the list view maps straight to
	 * regions.get(position).
	 */
	private List<REGIONS> regions = new ArrayList<REGIONS>();
	private List<String> names = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	// 0:省 1:市 2:区县
	private int level = 0;
	/**
	 * The province and city picks are kept across levels so they can be returned together with the
	 * county.
	 */
	private String province_id, city_id;
	private String province_name, city_name;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// what 1 carries the new region list in obj; any other value means the load failed.
			if (msg.what == 1) {
				// regions is replaced before names is rebuilt, so the click lookup and the shown
				// rows always describe the same list.
				regions = (List<REGIONS>) msg.obj;
				names.clear();
				for (REGIONS region : regions) {
					names.add(region.name);
				}
				adapter.notifyDataSetChanged();
				// Jumps back to the first row so each new level starts at the top.
				listView.setSelection(0);
			} else {
				// itemClick raises level before the request, so a failure lowers it again to match
				// the list still on screen. Example: tapping a province sets level 1, the load
				// fails, level returns to 0 and the title asks for a province, so the next tap is
				// handled as a province pick. A failure at level 0 leaves level unchanged.
				if (level > 0) {
					level--;
					titleView.setText(level == 0 ? "选择省份" : "选择城市");
				}
				Utils.showToastCenter(F3_RegionPickActivity.this, "获取地区失败", R.drawable.fail_toast_icon);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regionpick);

		titleView = (TextView) findViewById(R.id.id_tv_title);
		listView = (ListView) findViewById(R.id.id_list_view);
		findViewById(R.id.id_back_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				itemClick(regions.get(position));
			}
		});

		titleView.setText("选择省份");
		loadApi(COUNTRY_ID);
	}

	private void itemClick(REGIONS region) {
		// level says what kind of row was tapped: 0 is a province, 1 is a city, and anything
		// higher is a county.
		switch (level) {
		case 0:
			province_id = region.id;
			province_name = region.name;
			level = 1;
			titleView.setText("选择城市");
			loadApi(region.id);
			break;
		case 1:
			city_id = region.id;
			city_name = region.name;
			level = 2;
			titleView.setText("选择区县");
			loadApi(region.id);
			break;
		default:
			Intent data = new Intent();
			data.putExtra("country_id", COUNTRY_ID);
			data.putExtra("province_id", province_id);
			data.putExtra("city_id", city_id);
			data.putExtra("county_id", region.id);
			data.putExtra("province_name", province_name);
			data.putExtra("city_name", city_name);
			data.putExtra("county_name", region.name);
			// The caller reads the result under code 10.
			setResult(10, data);
			finish();
			break;
		}
	}

	/**
	 * 获取下级地区
	 * @param parentId
	 */
	private void loadApi(final String parentId) {
		// The dialog is always dismissed by handler, because the worker sends exactly one message
		// per call.
		dialog.show();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					RegionRequest request = new RegionRequest();
					// The parent id is sent as an integer, so a non-numeric id throws here and is
					// reported as a failure.
					request.parent_id = Integer.parseInt(parentId);
					ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					// The request object is serialised with Gson and posted as a single form field
					// named json.
					params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
					String json = HTTPTool.getString("http://shop.vendor.example/shop/ecmobile/?url=/region", params, HTTPTool.POST);
					ECRegionResult result = new Gson().fromJson(json, new TypeToken<ECRegionResult>() {
					}.getType());
					// Only succeed == 1 counts as success; a null or malformed reply throws and
					// falls into the catch as a failure.
					if (result.status.succeed == 1) {
						message.what = 1;
						message.obj = result.data.regions;
					} else {
						message.what = 0;
					}
				} catch (Exception e) {
					message.what = 0;
				} finally {
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}
}
