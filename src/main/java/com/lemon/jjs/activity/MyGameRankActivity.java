/*
 * Shows a game activity's ranking board with the user's rank and score, and lets the user claim a
 * prize. onCreate reads actId and unionId from the intent, builds a header that is added to the
 * list, and calls loadApi. loadApi fetches the single or cumulative ranking on a background
 * thread, chosen by item_position, and passes the result to handler. On the main thread, handler
 * fills the header, the rule image, the claim button and the list adapter. Toggling the two header
 * buttons changes item_position and reloads; getGift sends the claim for the same position.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.MyGameRankItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GameRankListResult;
import com.lemon.jjs.model.GameRankResult;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 游戏活动领奖
 */
public class MyGameRankActivity extends Activity implements
		SwipeRefreshLayout.OnRefreshListener {
	public static final String TAG = MyGameRankActivity.class.getSimpleName();
	
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
		
	@InjectView(R.id.id_btn_go)
	Button goView;
	@InjectView(R.id.id_list_view)
	MyListView listView;
	private ImageView iconView,bgView;//头像
	private TextView contentView,numberView,nameView,scoreView;
	private Button singleView,totalView;//切换
	/**
	 * Holds the single and cumulative buttons in that order; each index is also the button's tag
	 * and the item_position it selects.
	 */
	private ArrayList<Button> frameBtns = new ArrayList<Button>();
	/**
	 * 0 selects the single ranking and 1 the cumulative one; loadApi, the handler and getGift all
	 * read it.
	 */
	private int item_position = 0;
	private String actId,unionId;
	private LoadingDialog dialog;
	private GameRankResult item;
	/**
	 * Created on the main thread, so handleMessage and every runnable posted to it run there;
	 * loadApi sends it a GameRankResult or null.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// Pull-to-refresh loads never show the dialog, hence the check.
        	if(dialog.isShowing()) dialog.dismiss();
        	item = (GameRankResult) msg.obj;
        	if(item!=null){
            	LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            	// Scales the rule image to full screen width, keeping the server's aspect ratio
            	// with integer division; screenWidth 1080, Height "400" and Width "720" give
            	// 1080*400/720 = 600 pixels.
            	linearParams.height = AppContext.screenWidth*Integer.parseInt(item.Height)/Integer.parseInt(item.Width);
            	imageView.setLayoutParams(linearParams);
            	Picasso.with(MyGameRankActivity.this)
        			.load(item.RulePhoto)
        			.placeholder(R.drawable.xx_loading)
        			.into(imageView);
            	numberView.setText(item.Ranking);
            	scoreView.setText(item.Score);
            	if(item_position==0){
            		nameView.setText("我在单次排名榜中的分数");
            	}else{
            		nameView.setText("我在累计排名榜中的分数");
            	}
            	// Status "1" enables claiming on a red button; "2" shows the claimed text,
            	// disabled. Any other value keeps the claim text but disables the button in gray.
            	if("1".equals(item.Status)){
            		goView.setText("去兑奖");
            		goView.setBackgroundColor(Color.parseColor("#ff8181"));
            		goView.setEnabled(true);
            	}else if("2".equals(item.Status)){
            		goView.setText("已兑奖");
            		goView.setBackgroundColor(Color.parseColor("#bbbbbb"));
            		goView.setEnabled(false);
				}else{
					goView.setText("去兑奖");
					goView.setBackgroundColor(Color.parseColor("#bbbbbb"));
					goView.setEnabled(false);
				}
            	goView.setVisibility(View.VISIBLE);
            	// The adapter is rebuilt with item_position so the rows match the board just
            	// loaded.
            	listView.setAdapter(new MyGameRankItemAdapter(MyGameRankActivity.this, item.RankingList, item_position));
        	}else{
        		// A null result covers both an empty response and a failed request.
        		Utils.showToast(MyGameRankActivity.this, "暂无排行榜数据");
        		goView.setVisibility(View.GONE);
        	}
        }
    };
    @OnClick(R.id.id_btn_go)
    public void clickGo(View view){
    	getGift();
    }
    @OnClick(R.id.id_iv_back)
	public void clickBack(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygame_rank);
		ButterKnife.inject(this);
		actId = getIntent().getStringExtra("actId");
		unionId = getIntent().getStringExtra("unionId");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");
		View headView = LayoutInflater.from(this).inflate(R.layout.view_gamerank_headview, null);
		iconView = (ImageView) headView.findViewById(R.id.id_iv_head);
		bgView = (ImageView) headView.findViewById(R.id.id_iv_bg);
		contentView = (TextView) headView.findViewById(R.id.id_tv_content);
		numberView = (TextView) headView.findViewById(R.id.id_tv_number);
		nameView = (TextView) headView.findViewById(R.id.id_tv_name);
		scoreView = (TextView) headView.findViewById(R.id.id_tv_score);
		singleView = (Button) headView.findViewById(R.id.id_btn_single);
		totalView = (Button) headView.findViewById(R.id.id_btn_total);
		// Uses the fifth entry of the home image list as the header background, but only once that
		// list has been loaded.
		if (HomeActivity.imgList != null) {
			Picasso.with(this)
				.load(HomeActivity.imgList.get(4).Photo)
				.placeholder(R.drawable.xx_loading)
				.into(bgView);
		}
		if(Utils.getMemberPhoto(this)!=null){
			Utils.showLoadImage(iconView, Utils.getMemberPhoto(this));
		}else{
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			iconView.setImageBitmap(bmBitmap);
		}
		contentView.setText(getString(R.string.game_rank_text));

		// The header is added here, before the handler sets the first adapter.
		listView.addHeaderView(headView);
		
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// 按钮点击
		frameBtns.add(singleView);
		frameBtns.add(totalView);
		for (int i = 0; i < frameBtns.size(); i++) {
			// Tags are the strings "0" and "1", which are parsed back into item_position on click.
			frameBtns.get(i).setTag(i + "");
			frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
		}
		// Only the first button's text is highlighted at start, matching item_position 0.
		frameBtns.get(0).setTextColor(Color.parseColor("#ffffff"));
		frameBtns.get(0).setTextSize(17);
		dialog.show();
		loadApi();
	}

	@Override
	public void onRefresh() {
		loadApi();
		// The spinner stops after a fixed 2000 ms, whether or not the load has finished.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}

	private View.OnClickListener frameBtnClick(final Button button) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item_position = Integer.parseInt((String) v.getTag());
				// The selected button gets white 17sp text on the red background; the other gets
				// gray 15sp text on the plain background.
				for (int i = 0; i < frameBtns.size(); i++) {
					if (i == item_position) {
						frameBtns.get(i).setTextColor(Color.parseColor("#ffffff"));
						frameBtns.get(i).setTextSize(17);
						frameBtns.get(i).setBackgroundResource(R.drawable.order_btn_red);
					} else {
						frameBtns.get(i).setTextColor(Color.parseColor("#5b5b5b"));
						frameBtns.get(i).setTextSize(15);
						frameBtns.get(i).setBackgroundResource(R.drawable.game_btn_red_bg);
					}
				}
				dialog.show();
				loadApi();
			}
		};

	}
	/**
	 * Runs the request on a new thread because network calls cannot run on the main thread; each
	 * call sends exactly one message to the handler.
	 */
	public void loadApi() {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				GameRankListResult result = null;
				try {
					if(item_position==0){
						result = RestClient.getInstance().getJjsService().singleGameRankListResult(unionId, actId);
					}else{
						result = RestClient.getInstance().getJjsService().totalGameRankListResult(unionId, actId);
					}
					message.obj = result.result;
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception leaves obj null, which the handler reports as no ranking data.
					message.obj = null;
				} finally {
					// Sent in finally so the dialog is dismissed on both success and failure.
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}
	/**
	 * Claims the prize for the board chosen by item_position, sent as a string.
	 */
	public void getGift() {
		dialog.show();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					final Result result = RestClient.getInstance().getJjsService().gameGiftResult(
							unionId,
							Utils.getMemberId(MyGameRankActivity.this),
							actId,
							item_position + "");
					// The result is handled on the main thread through handler, because the UI
					// changes there.
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(dialog.isShowing()) dialog.dismiss();
							// Code 1 opens DetailActivity on the my-gift view and closes this
							// screen; any other code shows the server's msg.
							if(result.code==1){
								Intent intent = new Intent(MyGameRankActivity.this, DetailActivity.class);
								intent.putExtra("key_view_id", R.id.id_home_mygift);
								startActivity(intent);
								finish();
							}else{
								Utils.showToast(MyGameRankActivity.this, result.msg);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(dialog.isShowing()) dialog.dismiss();
							Utils.showToast(MyGameRankActivity.this, "领取失败，请稍后重试");
						}
					});
				}
			}
		};
		new Thread(task).start();
	}

	@Override
    protected void onResume() {
        super.onResume();
        // Starts the page session for both analytics SDKs; it is paired with the matching calls in
        // onPause.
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
