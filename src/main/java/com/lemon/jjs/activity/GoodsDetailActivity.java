/*
 * Shows one product's details. It reads identifiers from the launching intent, fetches the item on
 * a background thread, and fills an image pager with dot indicators plus price, discount, sales,
 * rating, shop and follow state. loadApi posts its outcome as a Message to data_handler, which is
 * the only place goodsItem is set and imgs, dots and imageViews are filled. The follow, share and
 * buy handlers do nothing until goodsItem is set, and they delegate to AppContext and Utils.
 * Resume and pause are reported to two analytics libraries.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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
import com.lemon.jjs.model.GoodsDetailItem;
import com.lemon.jjs.model.GoodsDetailResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class GoodsDetailActivity extends Activity {
	private LoadingDialog dialog;
	/**
	 * Intent id, passed to sharing in place of goodId when goodsType is "3".
	 */
	private String id;
	private String goodId; // 商品id
	private String type;
	private String title;
	private String shareImg;
	private String goodsType;
	/**
	 * Image URLs for the pager. Each successful load appends the five ImgPath fields in order, and
	 * getCount reads this list.
	 */
	private List<String> imgs;
	private GoodsDetailItem goodsItem;
	private ScheduledExecutorService scheduledExecutorService;   
	@InjectView(R.id.id_detail_frame)
	FrameLayout frameView;
	@InjectView(R.id.id_viewPager)
	ViewPager viewPager;
	@InjectView(R.id.id_dots)
	LinearLayout dotsView;
	private List<View> dots;    // 轮播点
	private List<ImageView> imageViews;
	@InjectView(R.id.id_detail_price)
	TextView priceView;
	@InjectView(R.id.id_detail_originalprice)
	TextView originalpriceView;
	@InjectView(R.id.id_detail_discount)
	TextView discountView;
	@InjectView(R.id.id_detail_mail)
	TextView mailView;
	@InjectView(R.id.id_detail_title)
	TextView nameView;
	@InjectView(R.id.id_detail_sale)
	TextView saleView;
	@InjectView(R.id.id_detail_comment)
	TextView commentView;
	@InjectView(R.id.id_detail_rate)
	TextView rateView;
	@InjectView(R.id.id_detail_shop)
	TextView shopView;
	@InjectView(R.id.id_detail_care)
	TextView careView;
	@InjectView(R.id.id_detail_share)
	TextView shareView;
	
	private int currentItem = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.inject must follow setContentView, because every injected view is a required
		// lookup in the inflated layout.
		setContentView(R.layout.activity_goodsdetail);
		ButterKnife.inject(this);
		dialog = new LoadingDialog(this);
		// 根据屏幕宽度改变图片大小
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frameView.getLayoutParams(); //取控件frameView当前的布局参数 
		// The cast assumes frameView's parent is a RelativeLayout. For example, on a screen 1080
		// pixels wide the image frame becomes 1080 pixels tall.
		linearParams.height = AppContext.screenWidth;// 控件的高设成屏幕宽度 
		frameView.setLayoutParams(linearParams);
		
		id = getIntent().getStringExtra("id");
		goodId = getIntent().getStringExtra("goodId");
		shareImg = getIntent().getStringExtra("shareImg");
		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		goodsType = getIntent().getStringExtra("goodsType");
		
		// imgs must exist before the handler appends to it.
		imgs = new ArrayList<String>();
		loadApi(goodId, goodsType);
	}
	
	// 访问数据的api
	public void loadApi(final String goodId, final String goodsType){
		dialog.setLoadText("正在加载数据...");
		dialog.show();
		Runnable runnable = new Runnable(){
			@Override
			public void run() {
				Message message = new Message();
				try {
					GoodsDetailResult result = RestClient.getInstance().getJjsService().goodsDetail(Utils.getMemberId(GoodsDetailActivity.this), goodId, goodsType);
					// Only code 1 counts as success, and the item travels in message.obj. Any
					// other code or exception becomes what 0.
					if(result.code == 1){
						message.what = 1;
						message.obj = result.result;
					}else {
						message.what = 0;
					}
				} catch (Exception e) {
					// 失败
					message.what = 0;
				} finally {
					data_handler.sendMessage(message);
				}
				
			}
		};
		new Thread(runnable).start();
	}
	
	/**
	 * Created during activity construction, so its messages run on the main thread, where the
	 * views may be touched.
	 */
	private Handler data_handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				// 填充数据
				goodsItem = (GoodsDetailItem)msg.obj;
				// Paths are appended as they are, so a successful load always yields five pages.
				imgs.add(goodsItem.ImgPath1);
				imgs.add(goodsItem.ImgPath2);
				imgs.add(goodsItem.ImgPath3);
				imgs.add(goodsItem.ImgPath4);
				imgs.add(goodsItem.ImgPath5);
				
				// 添加轮播点
				dots = new ArrayList<View>();
				// Five dots of 15 by 15 pixels, each with a 15-pixel left margin, one for each
				// image entry. The first is focused because the pager opens at page 0.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15,15);
				lp.setMargins(15, 0, 0, 0);
				for (int i = 0; i < 5; i++) {
					View dot = new View(GoodsDetailActivity.this);
					dot.setBackgroundResource(R.drawable.dot_normal);
					dotsView.addView(dot, lp);
					dots.add(dot);
				}
				dots.get(0).setBackgroundResource(R.drawable.dot_focused);
				// 轮播点end
				
				//绑定图片
				imageViews = new ArrayList<ImageView>();
				for (int i = 0; i < imgs.size(); i++) {
					// 图片
					ImageView imageView = new ImageView(GoodsDetailActivity.this);
					Picasso.with(GoodsDetailActivity.this).load(imgs.get(i)).placeholder(R.drawable.xx_loading).into(imageView);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageViews.add(imageView);
				}
				// The adapter is set only after imageViews is filled, because getCount and
				// instantiateItem read imgs and imageViews.
				viewPager.setAdapter(new MyAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// 价格等商品信息
				Double price = Double.parseDouble(goodsItem.Price); //商品价格
				if(price<1000){
					if(price<1){
						NumberFormat nf =new DecimalFormat(".#");
						priceView.setText("￥0"+nf.format(price));
					}else {
						NumberFormat nf =new DecimalFormat(".#");
						priceView.setText("￥"+nf.format(price));
					}
				}else {
					priceView.setText("￥"+(int)Math.floor(price));
				}
				
				// The original price is drawn struck through beside the current price.
				originalpriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				originalpriceView.setText("原价:"+goodsItem.OriginalPrice);
				discountView.setText(goodsItem.Discount+"折");
				// The mail badge is shown only when IsPost is "1". Otherwise it keeps its layout
				// visibility.
				if("1".equals(goodsItem.IsPost)){
					mailView.setVisibility(View.VISIBLE);
				}
				nameView.setText("商品名称: "+goodsItem.Name);
				saleView.setText("销量: "+goodsItem.Quantity);
				commentView.setText("评价数: "+goodsItem.CmtCount);
				rateView.setText("最近好评率: "+goodsItem.GoodRate+"%");
				// The four leading spaces pad the shop name away from the left icon set just
				// below.
				if(goodsItem.StoreName == null){
					shopView.setText("    暂无店铺信息");
				}else {
					shopView.setText("    "+goodsItem.StoreName);
				}
				// From "2" selects one shop icon, and any other value, including null, selects the
				// other.
				if ("2".equals(goodsItem.From)) {
					shopView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wuse_tianmao_icon, 0, 0, 0);
				}else {
					shopView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wuse_taobao_icon, 0, 0, 0);
				}
				//关注问题
				if(Utils.isEmpty(Utils.getMemberId(GoodsDetailActivity.this))){
					if(Utils.isExistLocalGoodsId(GoodsDetailActivity.this, goodId)){
						careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xqy_anniu_guanzhu2, 0, 0, 0);
					}else {
						careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xqy_anniu_guanzhu, 0, 0, 0);
					}
				}else {
					if ("1".equals(goodsItem.Status)) {
						careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xqy_anniu_guanzhu2, 0, 0, 0);
					}
				}
				
			}else {
				Utils.showToastCenter(GoodsDetailActivity.this, getString(R.string.data_error_msg), R.drawable.fail_toast_icon);
			}
			// Guarded so that both the success and failure paths can dismiss the dialog.
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 返回
	@OnClick(R.id.id_back_icon)
	public void backClick(View view){
		finish();
	}
	
	// 关注
	@OnClick(R.id.id_detail_care)
	public void careClick(View view){
		if (null != goodsItem) {
			AppContext.addCare(this, careView, goodId, goodsType, goodsItem.Price, new Handler(), new LoadingDialog(GoodsDetailActivity.this));
		}
		
	}
	
	// 分享
	@OnClick(R.id.id_detail_share)
	public void shareClick(View view){
		if (null != goodsItem) {
			if("3".equals(goodsType)){
				Utils.shareAll(this, title, goodsItem.Name, shareImg, "http://share.example/x6/index.php/sharev4/itemdetail/"+goodId, Utils.getMemberId(this), id, type, goodsType);
			}else {
				Utils.shareAll(this, title, goodsItem.Name, shareImg, "http://share.example/x6/index.php/sharev4/itemdetail/"+goodId, Utils.getMemberId(this), goodId, type, goodsType);
			}
		}
	}
	
	// 购买
	@OnClick(R.id.id_detail_buy)
	public void buyClick(View view){
		if (null != goodsItem) {
			if(Utils.isEmpty(Utils.getMemberId(GoodsDetailActivity.this))){
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("flag", 2);
				startActivity(intent);
				//友盟统计
				HashMap<String, String> map = new HashMap<String, String>();
				if(Utils.isEmpty(Utils.getMemberId(GoodsDetailActivity.this)))
					map.put("用户ID", "");
				else
					map.put("用户ID", Utils.getMemberId(GoodsDetailActivity.this));
				map.put("商品ID", goodsItem.PlatformItemId);
				MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsBuyClick", map);
				Lotuseed.onEvent("详情页购买按钮点击", map, false);
			}else {
				AppContext.showTaokeDetail(GoodsDetailActivity.this, goodsItem.OpenIid, goodsItem.Name);
			}
		}
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	
	 // 填充ViewPager页面的适配器  
    private class MyAdapter extends PagerAdapter {  
        @Override  
        public int getCount() {  
            return imgs.size();  
        }  
  
        /**
         * Adds the prebuilt ImageView for this position and returns that same view as the page
         * key, which is why isViewFromObject compares by identity.
         */
        @Override  
        public Object instantiateItem(View view, int position) {  
            ((ViewPager) view).addView(imageViews.get(position));  
            return imageViews.get(position);  
        }  
  
        @Override  
        public void destroyItem(View view, int position, Object object) {  
            ((ViewPager) view).removeView((View) object);  
        }  
  
        @Override  
        public boolean isViewFromObject(View view, Object object) {  
            return view == object;  
        }  
  
        @Override  
        public void finishUpdate(View arg0) {
        }  
  
        @Override  
        public void restoreState(Parcelable arg0, ClassLoader arg1) {  
        }  
  
        @Override  
        public Parcelable saveState() {  
            // Returning null means no pager state is saved or restored.
            return null;  
        }  
  
        @Override  
        public void startUpdate(View arg0) {  
        }  
    }  
	
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {  
    	  
        /**
         * The previously selected page, so that only two dots change per selection. For example,
         * moving from page 0 to page 2 resets dot 0 and focuses dot 2.
         */
        private int oldPosition = 0;  
        
        @Override  
        public void onPageScrollStateChanged(int arg0) {  
        }  
  
        @Override  
        public void onPageScrolled(int arg0, float arg1, int arg2) {  
        }  
  
        @Override  
        public void onPageSelected(int position) {  
            currentItem = position;    
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);  
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);  
            oldPosition = position;    
        }  
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Each analytics library receives matching resume and pause calls so that it can measure
		// time spent on this screen.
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
