/*
 * Shows the user's labels in a grid and lets the user delete some of them. `onResume` fetches the
 * label list on a worker thread, and the handler then shows either a single image or the tag grid.
 * `modifyClick` toggles edit mode. In edit mode, clicking a cell adds its id to `ids` and its
 * position to `map`. Leaving edit mode sends the joined ids to `deleteLabel`; on success the
 * handler resets that state and reloads. `flag`, `ids` and `map` are shared by the adapter, its
 * click listener and the handler.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.LabelItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.UserLabelData;
import com.lemon.jjs.model.UserLabelResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelActivity extends Activity {

	@InjectView(R.id.id_frame_label)
	FrameLayout frameView;

	@InjectView(R.id.id_iv_image)
	ImageView imageView;

	@InjectView(R.id.id_tv_modify)
	TextView nameView;

	@InjectView(R.id.id_grid_view)
	GridView gridView;

	/**
	 * Ids of labels picked for deletion while editing. The cell listener skips duplicates, and the
	 * list is cleared only after a successful delete.
	 */
	private List<String> ids = new ArrayList<String>();

	private List<LabelItem> tagList;
	private ItemAdapter adapter;

	private LoadingDialog dialog;

	private UserLabelData userLabelData;

	// flag 状态标示 0 正常状态 1 编辑状态
	private int flag = 0;

	/**
	 * True while the edit button reads "完成"; `modifyClick` toggles it and a successful delete
	 * resets it.
	 */
	private boolean modifyFlag = false;

	/**
	 * Grid positions marked for deletion; only the keys matter, and the values are empty strings.
	 */
	private Map<Integer, String> map = new HashMap<Integer, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label);

		// Injection must follow `setContentView` so the ids resolve, and must come before
		// `gridView` is used below.
		ButterKnife.inject(this);

		dialog = new LoadingDialog(this);
		dialog.setLoadText("请稍等...");

		// The adapter keeps this same list, so the handler refills it in place instead of building
		// a new adapter.
		tagList = new ArrayList<LabelItem>();
		adapter = new ItemAdapter(this, tagList);
		gridView.setAdapter(adapter);
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		finish();
	}

	@OnClick(R.id.id_btn_go)
	public void goClick(View v) {
		startActivity(new Intent(this, LabelTestActivity.class));
	}

	@OnClick(R.id.id_iv_image)
	public void imageClick(View v) {
		startActivity(new Intent(this, LabelTestActivity.class));
	}

	@OnClick(R.id.id_tv_modify)
	public void modifyClick(View v) {

		if (!modifyFlag) {
			modifyFlag = true;
			nameView.setText("完成");
			flag = 1;
			if (flag == 1) {
				if (ids.size() > 0) {
					// `List.toString` gives "[12, 34]"; cutting the first and last character
					// leaves "12, 34", which is the id string sent to `deleteLabel`.
					String str = ids.toString();
					str = str.substring(1, str.length() - 1);
					deleteLabel(str);
				}
			}
		} else {
			if (flag == 1) {
				if (ids.size() > 0) {
					String str = ids.toString();
					str = str.substring(1, str.length() - 1);
					deleteLabel(str);
				}
			}
			// The button text and `flag` reset at once, while `ids` stays until handler message 2
			// clears it.
			modifyFlag = false;
			nameView.setText("编辑");

			map.clear();
			flag = 0;
		}

		// Redraws every cell so each background follows the new `flag` and `map`.
		adapter.notifyDataSetChanged();
	}

	class ItemAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<LabelItem> itemList;

		public ItemAdapter(Context context, List<LabelItem> list) {
			inflater = LayoutInflater.from(context);
			this.itemList = list;
		}

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the `LabelItem`.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ItemHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_label_item, null);
				holder = new ItemHolder(convertView);
				// The position is kept on the title view so the click listener can record which
				// cell was marked.
				holder.titleView.setTag(position);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
				// The tag is refreshed on reuse because a recycled cell now shows a different
				// position.
				holder.titleView.setTag(position);
			}

			final LabelItem item = itemList.get(position);

			holder.titleView.setText(item.TagName);

			// Mode 0 gets the normal background, 1 the cancel style, and any other value the
			// marked style.
			if (flag == 0) {
				holder.titleView.setBackgroundResource(R.drawable.grmark_case);
			} else if (flag == 1) {
				holder.titleView.setBackgroundResource(R.drawable.mark_case_cancel);
			} else {
				holder.titleView.setBackgroundResource(R.drawable.grmark_case_ad);
			}

			// A new listener on each bind ties clicks to this holder and the item now at this
			// position.
			holder.titleView.setOnClickListener(new MyOnClickListener(holder,item));

			// The marked check overrides the mode background, so a recycled cell shows the mark
			// only if its current position is in `map`.
			if (map.get(position) != null) {
				holder.titleView.setBackgroundResource(R.drawable.grmark_case_ad);
			} else {
				if (flag == 0) {
					holder.titleView.setBackgroundResource(R.drawable.grmark_case);
				} else if (flag == 1) {
					holder.titleView.setBackgroundResource(R.drawable.mark_case_cancel);
				} 
			}

			return convertView;
		}

		class ItemHolder {

			@InjectView(R.id.id_item_name)
			TextView titleView;

			ItemHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}
		
		class MyOnClickListener implements View.OnClickListener {
			private ItemHolder mHolder;
			private LabelItem mItem;

			public MyOnClickListener(ItemHolder holder,LabelItem item) {
				this.mHolder = holder;
				this.mItem = item;
			}

			@Override
			public void onClick(View v) {
				// Cell clicks act only in edit mode.
				if (flag == 1) {
					String labelId = mItem.Id;
					if (!ids.contains(labelId)){
						ids.add(labelId);
					}
					mHolder.titleView.setBackgroundResource(R.drawable.grmark_case_ad);
					// Storing the position from the tag lets `getView` redraw the mark after
					// scrolling.
					int index = (Integer) mHolder.titleView.getTag();
					map.put(index, "");
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
		// Reloads on every resume, so returning from `LabelTestActivity` shows fresh labels.
		loadApi();
	}

	/**
	 * Worker threads post their results here so that view updates run on the thread that created
	 * this handler.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Every message, including a failure, first closes the dialog shown by `loadApi` or
			// `deleteLabel`.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (msg.what == 1) {
				if (msg.obj != null) {
					userLabelData = (UserLabelData) msg.obj;
					if (userLabelData != null) {
						// When `IsTag` equals "0", the grid and edit button are hidden and only
						// the image is loaded; otherwise the grid is filled from `TagList`.
						if ("0".equals(userLabelData.IsTag)) {
							nameView.setVisibility(View.GONE);
							frameView.setVisibility(View.GONE);
							imageView.setVisibility(View.VISIBLE);
							Picasso.with(LabelActivity.this)
									.load(userLabelData.ImgPath)
									.placeholder(R.drawable.xx_loading)
									.into(imageView);
						} else {
							imageView.setVisibility(View.GONE);
							nameView.setVisibility(View.VISIBLE);
							frameView.setVisibility(View.VISIBLE);
							tagList.clear();
							tagList.addAll(userLabelData.TagList);
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
			// After a successful delete, the screen returns to normal mode, drops all selections
			// and reloads, which shows the dialog again.
			if (msg.what == 2) {
				flag = 0;
				modifyFlag = false;
				ids.clear();
				map.clear();
				nameView.setText("编辑");
				loadApi();
			}
			if (msg.what == 0) {

			}
		}
	};

	private void loadApi() {
		dialog.show();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// `what` stays at its default 0 if the call throws or returns null, so the handler
				// then only closes the dialog.
				Message message = new Message();
				try {
					UserLabelResult result = RestClient.getInstance()
							.getJjsService()
							.getLabelList(Utils.getMemberId(LabelActivity.this));
					if (result != null) {
						message.what = 1;
						message.obj = result.result;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}

	/**
	 * The parameter shadows the `ids` field; it holds the joined id string built in `modifyClick`.
	 */
	private void deleteLabel(final String ids) {
		dialog.show();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					Result result = RestClient.getInstance().getJjsService()
							.deleteLabel(ids);
					// Only code 1 counts as success. Any other code or an exception sends message
					// 0, which leaves `ids` and `map` unchanged.
					if (result.code == 1) {
						message.what = 2;
					} else {
						message.what = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
					message.what = 0;
				} finally {
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}

}
