/*
 * Shows the game scores for the unionId passed in the intent. A header with the avatar, a
 * background image, the weekly score and the total score sits above a list of score entries.
 * loadApi fetches on a worker thread and always sends one message whose obj is the result or null;
 * the handler dismisses the dialog, fills the header and installs a new adapter. Pull-to-refresh
 * runs the same load and hides its spinner after a fixed two seconds, whenever the data arrives.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.MyGameScoreItemAdapter;
import com.lemon.jjs.model.MyGameScoreListResult;
import com.lemon.jjs.model.MyGameScoreResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

/**
 * 游戏积分
 */
public class MyGameScoreActivity extends Activity implements
		SwipeRefreshLayout.OnRefreshListener {
	public static final String TAG = MyGameScoreActivity.class.getSimpleName();

	SwipeRefreshLayout swipeLayout;
	MyListView listView;
	/**
	 * Header views are inflated in onCreate and added to the list as a header row, not taken from
	 * the activity layout.
	 */
	private ImageView iconView,bgView;//头像
	private TextView contentView,scoreView,totalView;
	private String unionId;
	private LoadingDialog dialog;
	/**
	 * Holds the latest result; every load replaces it.
	 */
	private MyGameScoreResult item;

	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// The dialog is shown only for the first load, so the check covers refresh loads where
        	// it was never shown.
        	if(dialog.isShowing()) dialog.dismiss();
        	item = (MyGameScoreResult) msg.obj;
        	// null covers both a thrown exception and a reply whose result field is null; both
        	// give the "no data" toast.
        	if(item!=null){
            	scoreView.setText("本周积分：" + item.Score);
            	totalView.setText("总积分：" + item.TotalScore);
            	if(item.ScoreList!=null){
            		// A new adapter is set on each successful load. If ScoreList is null, the
            		// entries from the previous load stay on screen.
            		listView.setAdapter(new MyGameScoreItemAdapter(MyGameScoreActivity.this, item.ScoreList));
            	}
        	}else{
        		Utils.showToast(MyGameScoreActivity.this, "暂无积分数据");
        	}
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygame_score);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.id_refresh_layout);
		listView = (MyListView) findViewById(R.id.id_list_view);
		findViewById(R.id.id_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		unionId = getIntent().getStringExtra("unionId");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");
		View headView = LayoutInflater.from(this).inflate(R.layout.view_gamescore_headview, null);
		iconView = (ImageView) headView.findViewById(R.id.id_iv_head);
		bgView = (ImageView) headView.findViewById(R.id.id_iv_bg);
		contentView = (TextView) headView.findViewById(R.id.id_tv_content);
		scoreView = (TextView) headView.findViewById(R.id.id_tv_score);
		totalView = (TextView) headView.findViewById(R.id.id_tv_total);
		// The background is the fifth entry of HomeActivity.imgList, so that list must hold at
		// least five items when it is not null.
		if (HomeActivity.imgList != null) {
			Picasso.with(this)
				.load(HomeActivity.imgList.get(4).Photo)
				.placeholder(R.drawable.xx_loading)
				.into(bgView);
		}
		// Uses the stored member photo if there is one, and otherwise the bundled logo cropped to
		// a round bitmap.
		if(Utils.getMemberPhoto(this)!=null){
			Utils.showLoadImage(iconView, Utils.getMemberPhoto(this));
		}else{
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			iconView.setImageBitmap(bmBitmap);
		}
		contentView.setText("看看你在游戏中获得的积分");

		// The header is added before the handler first calls setAdapter; on older platform
		// versions addHeaderView must come before setAdapter.
		listView.addHeaderView(headView);

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Only the first load shows the dialog; refresh relies on the swipe spinner instead.
		dialog.show();
		loadApi();
	}

	@Override
	public void onRefresh() {
		loadApi();
		// The spinner is stopped after 2000 ms, independent of the request, so it can stop before
		// the data arrives or keep spinning after it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}

	public void loadApi() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					MyGameScoreListResult result = RestClient.getInstance().getJjsService().myGameScoreListResult(unionId);
					// May be null, and the handler then shows the "no data" toast.
					message.obj = result.result;
				} catch (Exception e) {
					e.printStackTrace();
					message.obj = null;
				} finally {
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}

	@Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);//莲子
    }
    @Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);//莲子
	}
}
