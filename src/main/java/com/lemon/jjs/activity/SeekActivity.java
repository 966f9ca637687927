/*
 * Search screen with two paged grids of hot keywords, one site-wide and one for the user, plus a
 * text box and a history list that drops down from it. loadApi fetches both grids in one request
 * using both page numbers. The handler replaces each grid and adopts the page number the server
 * reports (what 1), fills the history list (what 2) or shows a failure toast for anything else.
 * History loads only when the search box is tapped and a member id is known. Every keyword choice
 * goes through directTo, which hides the history list and opens DetailActivity.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.SeekHotItemAdapter;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.HistoryListItem;
import com.lemon.jjs.model.HistoryListResult;
import com.lemon.jjs.model.SeekHotData;
import com.lemon.jjs.model.SeekHotDataResult;
import com.lemon.jjs.model.SeekHotItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.MyGridView;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面：热搜关键字、搜索历史
 */
public class SeekActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
	public static final String TAG = SeekActivity.class.getSimpleName();

	/**
	 * These fields are bound by ButterKnife.inject in onCreate and are null before that call.
	 */
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;
	@InjectView(R.id.id_search_key)
	EditText contenView;
	@InjectView(R.id.id_iv_left)
	ImageView leftView;
	@InjectView(R.id.id_iv_right)
	ImageView rightView;
	@InjectView(R.id.id_iv_left1)
	ImageView left1View;
	@InjectView(R.id.id_iv_right1)
	ImageView right1View;
	@InjectView(R.id.id_gridview_all)
	MyGridView allGridView;
	@InjectView(R.id.id_gridview_like)
	MyGridView userGridView;

	private ListView historyView;

	/**
	 * The adapters keep references to these lists, so they are changed in place with clear and
	 * addAll and never reassigned.
	 */
	private List<SeekHotItem> allList = new ArrayList<SeekHotItem>();
	private List<SeekHotItem> userList = new ArrayList<SeekHotItem>();
	private List<HistoryListItem> historyList = new ArrayList<HistoryListItem>();
	private SeekHotItemAdapter allAdapter;
	private SeekHotItemAdapter userAdapter;
	private HistoryItemAdapter historyAdapter;

	/**
	 * Current pages, updated only from the server's reply and never when a request is sent.
	 */
	private int allPage = Constants.START_PAGE;
	private int userPage = Constants.START_PAGE;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message stops the refresh spinner, including history results.
			swipeLayout.setRefreshing(false);
			switch (msg.what) {
			case 1:
				SeekHotDataResult result = (SeekHotDataResult) msg.obj;
				// A section whose list is missing or empty keeps its old items and page. For
				// example, if the next page of the site-wide grid comes back empty, the grid and
				// allPage stay where they were.
				if (result.AllInfo != null && result.AllInfo.List != null && !result.AllInfo.List.isEmpty()) {
					allPage = Integer.parseInt(result.AllInfo.Page);
					allList.clear();
					allList.addAll(result.AllInfo.List);
					allAdapter.notifyDataSetChanged();
				}
				if (result.UserInfo != null && result.UserInfo.List != null && !result.UserInfo.List.isEmpty()) {
					userPage = Integer.parseInt(result.UserInfo.Page);
					userList.clear();
					userList.addAll(result.UserInfo.List);
					userAdapter.notifyDataSetChanged();
				}
				break;
			case 2:
				historyList.clear();
				historyList.addAll((List<HistoryListItem>) msg.obj);
				historyAdapter.notifyDataSetChanged();
				// The history list is shown only when it has entries.
				historyView.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
				break;
			default:
				Utils.showToastCenter(SeekActivity.this, "\u83b7\u53d6\u6570\u636e\u5f02\u5e38", R.drawable.fail_toast_icon);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek);
		ButterKnife.inject(this);

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		allAdapter = new SeekHotItemAdapter(this, allList);
		allGridView.setAdapter(allAdapter);
		userAdapter = new SeekHotItemAdapter(this, userList);
		userGridView.setAdapter(userAdapter);

		historyView = (ListView) findViewById(R.id.id_list_view);
		historyAdapter = new HistoryItemAdapter(this);
		historyView.setAdapter(historyAdapter);
		historyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				directTo(historyList.get(position).Content, "1");
			}
		});

		// Both grids start at Constants.START_PAGE.
		loadApi(allPage, userPage);
	}

	@Override
	public void onRefresh() {
		loadApi(allPage, userPage);
	}

	/**
	 * 热搜关键字
	 * @param all 全部热搜页码
	 * @param user 用户热搜页码
	 */
	public void loadApi(final int all, final int user) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					SeekHotData data = RestClient.getInstance().getJjsService().getSeekData(all + "", user + "");
					// Success needs code 1 and a non-null result; anything else, or an exception,
					// sends what 0 and shows the failure toast.
					if (data.code == 1 && data.result != null) {
						message.what = 1;
						message.obj = data.result;
					} else {
						message.what = 0;
					}
				} catch (Exception e) {
					message.what = 0;
				} finally {
					// Exactly one message is always sent, so the refresh spinner is always
					// stopped.
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}

	/**
	 * 搜索历史
	 */
	public void loadHistory() {
		// Without a member id there is no history to fetch, so nothing is requested.
		final String memberId = Utils.getMemberId(this);
		if (Utils.isEmpty(memberId)) {
			return;
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					HistoryListResult result = RestClient.getInstance().getJjsService().getHistoryList(memberId);
					// On a failure no message is sent, so the history list keeps its previous
					// contents and no toast appears.
					if (result.code == 1 && result.result != null) {
						Message message = new Message();
						message.what = 2;
						message.obj = result.result;
						handler.sendMessage(message);
					}
				} catch (Exception e) {
				}
			}
		};
		new Thread(task).start();
	}

	@OnClick(R.id.id_search_key)
	public void contentClick(View v) {
		loadHistory();
	}

	@OnClick(R.id.id_iv_left)
	public void leftClick(View v) {
		// Paging down stops at START_PAGE. There is no upper limit here; the right arrows always
		// ask for the next page and rely on the empty-list check in the handler.
		if (allPage > Constants.START_PAGE) {
			loadApi(allPage - 1, userPage);
		}
	}

	@OnClick(R.id.id_iv_right)
	public void rightClick(View v) {
		loadApi(allPage + 1, userPage);
	}

	@OnClick(R.id.id_iv_left1)
	public void left1Click(View v) {
		if (userPage > Constants.START_PAGE) {
			// The other grid's current page is sent unchanged, because one request always returns
			// both grids.
			loadApi(allPage, userPage - 1);
		}
	}

	@OnClick(R.id.id_iv_right1)
	public void right1Click(View v) {
		loadApi(allPage, userPage + 1);
	}

	@OnItemClick(R.id.id_gridview_all)
	public void allItemClick(int position) {
		directTo(allList.get(position).Name, "1");
	}

	@OnItemClick(R.id.id_gridview_like)
	public void likeItemClick(int position) {
		directTo(userList.get(position).Name, "1");
	}

	@OnClick(R.id.id_tv_seek)
	public void seekClick(View v) {
		String keywords = contenView.getText().toString();
		if (Utils.isEmpty(keywords)) {
			Utils.showToastCenter(this, "\u8bf7\u8f93\u5165\u5173\u952e\u5b57", R.drawable.fail_toast_icon);
			return;
		}
		// A typed search passes null as the click flag, while keyword and history taps pass "1".
		directTo(keywords, null);
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		finish();
	}

	/**
	 * 搜索商品
	 * @param keywords
	 * @param click 点击关键字为"1"
	 */
	public void directTo(String keywords, String click) {
		// The history list is hidden before leaving, so it is closed when the user comes back.
		historyView.setVisibility(View.GONE);
		Intent intent = new Intent(this, DetailActivity.class);
		intent.putExtra("key_view_id", 2);
		intent.putExtra("key_words", keywords);
		intent.putExtra("click", click);
		startActivity(intent);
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

	/**
	 * 搜索历史列表
	 */
	class HistoryItemAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		HistoryItemAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reads the activity's historyList directly, so the handler's clear and addAll show up
			// after notifyDataSetChanged.
			return historyList.size();
		}

		@Override
		public Object getItem(int position) {
			return historyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			// Rows are recycled: a new view and holder are made only when there is no convertView,
			// and the holder is kept in the view's tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_seek_history_item, null);
				holder = new ItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}

			final HistoryListItem item = historyList.get(position);
			holder.nameView.setText(item.Content);
			// 关键字填入搜索框
			holder.addView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is replaced on every bind, so a recycled row fills in its
					// current keyword and not one it showed earlier; the cursor is then moved to
					// the end.
					contenView.setText(item.Content);
					contenView.setSelection(contenView.getText().length());
				}
			});
			return convertView;
		}

		class ItemHolder {
			@InjectView(R.id.id_iv_add)
			ImageView addView;
			@InjectView(R.id.id_tv_name)
			TextView nameView;

			ItemHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}
	}
}
