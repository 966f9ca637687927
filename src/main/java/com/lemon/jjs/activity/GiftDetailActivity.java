/*
 * Shows one gift's details. onCreate sizes a square frame for an image carousel and starts
 * loadApi, which fetches the detail on a background thread and hands the outcome to data_handler
 * as a Message. On the main thread the handler fills imgs, builds one dot and one ImageView per
 * image, attaches MyAdapter and MyPageChangeListener to the ViewPager, and writes the text fields.
 * The adapter reads imgs and imageViews and the listener reads dots, so they are only attached
 * after the handler has filled those lists. The destroyed flag, set in onDestroy, stops a late
 * reply from touching a finished screen.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GiftDetailObj;
import com.lemon.jjs.model.GiftDetailResult;
import com.lemon.jjs.model.GiftImgItem;
import com.lemon.jjs.model.GiftInfoItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class GiftDetailActivity extends Activity{
	
	@InjectView(R.id.id_viewPager)
	ViewPager viewPager;
	@InjectView(R.id.id_dots)
	LinearLayout dotsView;
	@InjectView(R.id.id_detail_name)
	TextView nameView;
	@InjectView(R.id.id_detail_number)
	TextView numberView;
	@InjectView(R.id.id_detail_brand)
	TextView brandView;
	@InjectView(R.id.id_detail_type)
	TextView typeView;
	@InjectView(R.id.id_detail_title)
	TextView titleView;
	@InjectView(R.id.id_detail_size)
	TextView sizeView;
	@InjectView(R.id.id_detail_frame)
	FrameLayout frameView;
	/**
	 * Shown by loadApi and dismissed either by the handler when the reply is handled or by
	 * onDestroy.
	 */
	private LoadingDialog dialog;
	private GiftDetailObj giftDetailObj;
	/**
	 * One ImageView per URL in imgs, in the same order; MyAdapter adds and removes these same
	 * instances instead of creating new ones.
	 */
	private List<ImageView> imageViews;
	private ScheduledExecutorService scheduledExecutorService;
	private int currentItem = 0;//当前页面索引
	private List<View> dots;
	private GiftInfoItem infoItem;
	/**
	 * Image URLs in server order, created empty in onCreate before loadApi so the handler can
	 * append to it and the adapter can take its page count from it.
	 */
	private List<String> imgs;
	/**
	 * Written in onDestroy and read in handleMessage, both on the main thread.
	 */
	private boolean destroyed = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_giftdetail);
		ButterKnife.inject(this);
		dialog = new LoadingDialog(this);
		// The cast assumes frameView's parent in the layout is a RelativeLayout; any other parent
		// gives a ClassCastException.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frameView.getLayoutParams(); // 取控件当前的布局参数
		// Height is set to the screen width, e.g. a width of 1080 px gives a frame 1080 px tall.
		linearParams.height = AppContext.screenWidth;// 控件的高设成屏幕宽度
		frameView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
		imgs = new ArrayList<String>();
		// Has to come after inject and the imgs setup, since the reply fills the injected views
		// and appends to imgs.
		loadApi();
	}
	
	/**
	 * Each call starts a new thread and shows the dialog again; only the Message built on that
	 * thread crosses back to the main thread.
	 */
	public void loadApi(){
		dialog.setLoadText("正在加载数据...");
		dialog.show();
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				Message message = new Message();
				try {
					GiftDetailResult giftDetailResult=RestClient.getInstance().getJjsService().giftDetail();
					// Only code 1 counts as success; any other code, or any exception, including
					// the one raised when the result is null, ends as what 0.
					if(giftDetailResult.code == 1){
						message.what =  1;
						message.obj = giftDetailResult.result;
					}else message.what =  0;
				} catch (Exception e) {
					message.what =  0;
				} finally {
					// The finally sends one message per run whichever branch was taken, so the
					// handler always gets a chance to dismiss the dialog.
					data_handler.sendMessage(message);
				}
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Created as a field while the activity is constructed on the main thread, so it is bound to
	 * the main looper and handleMessage runs where views may be changed.
	 */
	private Handler data_handler = new Handler(){
		public void handleMessage(Message msg) {
			// Catches a reply sent after onDestroy, which removeCallbacksAndMessages could not
			// remove because it was not yet queued.
			if(destroyed) return;
			if(msg.what == 1){
				giftDetailObj = (GiftDetailObj) msg.obj;
				infoItem = giftDetailObj.GiftInfo;
				List<GiftImgItem> imglist = giftDetailObj.List;
				// With no images the pager gets no adapter and no dots are added, while the text
				// fields below are still filled.
				if(imglist != null && imglist.size() > 0){
					for (GiftImgItem img : imglist) {
						imgs.add(img.ImgPath);
					}
					dots = new ArrayList<View>();
					// Each dot is 15×15 px with a 15 px left margin, so n dots take 30n px across;
					// e.g. 4 images use 120 px.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15,15);
					lp.setMargins(15, 0, 0, 0);
					for (int i = 0; i < imgs.size(); i++) {
						View dotView = new View(GiftDetailActivity.this);
						dotView.setBackgroundResource(R.drawable.dot_normal);
						dotsView.addView(dotView, lp);
						dots.add(dotView);
					}
					// Index 0 exists because the check above requires at least one image; it marks
					// the first page, which the pager shows first.
					dots.get(0).setBackgroundResource(R.drawable.dot_focused);
					imageViews = new ArrayList<ImageView>();
					for (int i = 0; i < imgs.size(); i++) {
						ImageView imageView = new ImageView(GiftDetailActivity.this);
						// Picasso loads in the background and shows the placeholder until the
						// image arrives, so this loop does not wait on the network.
						Picasso.with(GiftDetailActivity.this).load(imgs.get(i)).placeholder(R.drawable.xx_loading).into(imageView);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageViews.add(imageView);
					}
					// Set only once both lists are complete, since the adapter reads them on
					// demand.
					viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
					viewPager.setOnPageChangeListener(new MyPageChangeListener());
				}
				if(infoItem != null){
					nameView.setText(infoItem.GiftContent);
					numberView.setText(infoItem.GiftRemained);
					brandView.setText("品牌："+infoItem.Brand);
					titleView.setText("名称："+infoItem.Name);
					typeView.setText("类型："+infoItem.Category);
					sizeView.setText("尺寸："+infoItem.Size);
				}
			}else{
				Utils.showToastCenter(GiftDetailActivity.this, GiftDetailActivity.this.getString(R.string.data_error_msg), R.drawable.fail_toast_icon);
			}
			// Reached on the success and the failure path alike.
			if(dialog.isShowing()) dialog.dismiss();
		};
	};
	
	/**
	 * 填充ViewPager页面的适配器
	 */
	private class MyAdapter extends PagerAdapter {

		/**
		 * The page count follows imgs, which always matches imageViews in size because both are
		 * built from the same loop bound.
		 */
		@Override
		public int getCount() {
	    	return imgs.size();
	    }

	    @Override
	    public boolean isViewFromObject(View arg0, Object arg1) {
	    	// Pages are keyed by the view itself, because instantiateItem returns the ImageView it
	    	// added.
	    	return arg0 == arg1;
	    }

	    @Override
	    public void destroyItem(View container, int position, Object object) {
	    	((ViewPager) container).removeView((View)object);
	    }

	    @Override
	    public Object instantiateItem(View container, int position) {
	    	((ViewPager)container).addView(imageViews.get(position));
	    	// Returns the very view just added so isViewFromObject can match it and destroyItem
	    	// can remove it.
	    	return imageViews.get(position);
	    }
	    
	    @Override
	    public void finishUpdate(View arg0) {
	    	
	    }

	    @Override
	    public void restoreState(Parcelable arg0, ClassLoader arg1) {
	    	
	    }

	    @Override
	    public Parcelable saveState() {
	    	// No adapter state is saved.
	    	return null;
	    }

	    @Override
	    public void startUpdate(View arg0) {
	    	
	    }
	}
	
	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 *
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Last selected page; it starts at 0 to match the dot focused when the adapter was set.
		 */
		private int oldPosition = 0;
		
		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			// The old dot is reset before the new one is focused, e.g. moving from page 0 to 2
			// resets dot 0 and highlights dot 2; in the other order a reselected page would end
			// with its dot unfocused.
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}
	
	@OnClick(R.id.id_back_icon)
	public void backClick(View v){
		finish();
	}
	@OnClick(R.id.id_detail_shake)
	public void shakeClick(View v){
		// Like the back icon, the shake control only closes the screen.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the calls in onPause so each resume is matched by a pause.
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}
	@Override
	protected void onDestroy() {
		// Set before the queue is cleared so a reply sent later by the still-running thread is
		// ignored by the handler.
		destroyed = true;
		// A null token removes every pending message and callback of this handler.
		data_handler.removeCallbacksAndMessages(null);
		// Dismissed here because the handler may no longer run to do it.
		if(dialog.isShowing()) dialog.dismiss();
		super.onDestroy();
	}
}
