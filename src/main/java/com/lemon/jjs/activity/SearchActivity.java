/*
 * Shows a grid of suggested keywords loaded from the REST service and opens DetailActivity for a
 * keyword that is chosen or typed. loadApi, started from onCreate, calls getKeywordList on a
 * worker thread and sends a Message to handler. what 1 carries the list and installs a
 * KeyWordItemAdapter, and what 2 shows an error toast. A search can start from the keyboard's
 * search or enter action, the go icon, or a grid item, and all three end in directTo with the
 * grid's id and the keyword text.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.KeyWordItemAdapter;
import com.lemon.jjs.model.KeywordItem;
import com.lemon.jjs.model.KeywordListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends Activity{
	@InjectView(R.id.id_search_key) EditText etKey;
	@InjectView(R.id.id_search_back) ImageView ivBack;
	@InjectView(R.id.id_search_go) ImageView ivGo;
	@InjectView(R.id.id_search_grid) GridView gridView;
	/**
	 * Filled only when the keyword list arrives, and onItemClick indexes it by grid position.
	 */
	private List<KeywordItem> items;
	
	private String keywords;//关键字
	

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * gridView.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				items = (List<KeywordItem>) msg.obj;
				gridView.setAdapter(new KeyWordItemAdapter(SearchActivity.this, items));
			} else {
				Utils.showToastCenter(SearchActivity.this, "\u83b7\u53d6\u6570\u636e\u5f02\u5e38", R.drawable.fail_toast_icon);
			}
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.inject(this);
		getActionBar().hide();
		
		etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts either the IME search action or an enter key. event is null for plain
				// IME actions, hence the null check.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					keywords = etKey.getText().toString();
					if (!Utils.isEmpty(keywords)) {
						collapseSoftInputMethod();
						directTo(R.id.id_search_grid, keywords);
					} else {
						Utils.showToastCenter(SearchActivity.this, "\u8bf7\u8f93\u5165\u5173\u952e\u5b57", R.drawable.fail_toast_icon);
					}
				}
				// Returning false leaves the action to default handling as well.
				return false;
			}
		});
		
		loadApi();
	}
	
	/**
	 * 点击除了edittext以外的区域隐藏软键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		return focus != null && imm.hideSoftInputFromWindow(focus
				.getWindowToken(), 0); // 隐藏软键盘
	}
	
	/**
	 * 隐藏软键盘
	 */
	public void collapseSoftInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etKey.getWindowToken(), 0);
	}
	
	/**
	 * 加载关键字API
	 */
	public void loadApi() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// One Message per run, sent exactly once on every path.
				Message message = new Message();
				try {
					KeywordListResult result = RestClient.getInstance().getJjsService().getKeywordList();
					// Code is compared as the string "1", so a null or any other value gives what
					// 2.
					if("1".equals(result.Code)){
						message.what = 1;
						message.obj = result.Result;
						handler.sendMessage(message);
					}else{
						message.what = 2;
						handler.sendMessage(message);
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
					message.what = 2;
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}
	
	@OnItemClick(R.id.id_search_grid)
	public void onItemClick(int position) {
		// Grid rows exist only after the adapter is built from items, so a position here indexes a
		// loaded list.
		directTo(R.id.id_search_grid,items.get(position).name);
	};
	
	@OnClick(R.id.id_search_back)
	public void backClick(View v){
		finish();
	}
	
	@OnClick(R.id.id_search_go)
	public void goClick(View v){
		// Only an exactly empty string is rejected here, and text made only of spaces goes on to
		// directTo.
		if(!etKey.getText().toString().equals("")){
			directTo(R.id.id_search_grid,etKey.getText().toString());
		}else{
			Utils.showToastCenter(SearchActivity.this, "\u8bf7\u8f93\u5165\u5173\u952e\u5b57", R.drawable.fail_toast_icon);
		}
	}
	
	/**
	 * 关键字
	 * @param viewId
	 * @param keywords
	 */
	public void directTo(int viewId,String keywords){
		Intent intent = new Intent(this,DetailActivity.class);
		// Every caller passes the grid id, so DetailActivity gets the same key_view_id for typed
		// and chosen keywords.
		intent.putExtra("key_view_id", viewId);
		intent.putExtra("key_words", keywords);
		startActivity(intent);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}
	
}
