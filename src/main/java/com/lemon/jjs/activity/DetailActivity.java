/*
 * Picks one fragment from the integer "key_view_id" intent extra, gives it a Bundle built from the
 * launching intent's extras, and places it in the single container of the home_model_detail
 * layout. The id is either a small fixed number from 1 to 5 or a generated R.id value, so a caller
 * passes the id of the clicked view to choose the screen. Both lifecycle callbacks forward to two
 * analytics agents after the platform call.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.AddressMFragment;
import com.lemon.jjs.fragment.CaredContentsFragment;
import com.lemon.jjs.fragment.GetGiftFragment;
import com.lemon.jjs.fragment.GiftFragment;
import com.lemon.jjs.fragment.ModelOneListFragment;
import com.lemon.jjs.fragment.MyOrderFragment;
import com.lemon.jjs.fragment.MyActFragment;
import com.lemon.jjs.fragment.PriceNoticeCaredFragment;
import com.lemon.jjs.fragment.QiandiaoCommentFragment;
import com.lemon.jjs.fragment.QuestionFragment;
import com.lemon.jjs.fragment.SearchGoodsGridFragment;
import com.lemon.jjs.fragment.ShareCommentFragment;
import com.lemon.jjs.fragment.ShareGoodsFragment;
import com.lemon.jjs.fragment.WuSeZhuanchanItemFragment;
import com.lemon.jjs.fragment.WuseZhuanchanFragment;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class DetailActivity extends FragmentActivity{


	 public static final String TAG = DetailActivity.class.getSimpleName();
	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.home_model_detail);	

			
			
			// The fragment is built only on a fresh start. After recreation the fragment manager
			// restores the previous fragment itself, and replacing it again would discard that
			// restored state.
			if (savedInstanceState == null) {
				
				Fragment fragment = null;
				Bundle extras = new Bundle();
				Intent intent = getIntent();
				
				//获取fragement的id值
				int viewId = intent.getIntExtra("key_view_id", -1);
				
				switch (viewId) {
					//选择单品列表fragment
				case 1:
					fragment = new ModelOneListFragment();
					break;
					//搜索商品页面
				case 2:
					// Unlike the id_search_grid case below, this path also forwards the caller's
					// "click" string.
					fragment = new SearchGoodsGridFragment();
					//接收跳转过来的参数
					String click = intent.getStringExtra("click");
					//将参数put进bundle
					extras.putString("click", click);
					break;
				// Cases 3 and 4 show a plain Fragment with no view, the same as the default case.
				case 3:
					fragment = new Fragment();
					break;
					
				case 4:
					fragment = new Fragment();
					break;
					//根据商品id查看详情
				case 5:
					fragment = new WuSeZhuanchanItemFragment();
					extras.putString(
							"id",
							intent.getStringExtra("id"));
					break;
				// From here the case labels are generated view ids. Each must differ from 1 to 5
				// and from every other label, or the switch will not compile.
				case R.id.id_tv_comment:
					fragment = new QiandiaoCommentFragment();
					break;
					//签到弹层“我的订单”
				case R.id.id_home_myorder:
					fragment = new MyOrderFragment();
					break;
					//签到弹窗“我的关注”
				case R.id.id_home_notice:
					fragment = new CaredContentsFragment();
					break;
					//我的分享
				case R.id.id_home_share:
					fragment = new ShareGoodsFragment();
					break;
					//签到弹层“常见问的”
				case R.id.id_home_question:
					fragment = new QuestionFragment();
					break;
					//搜索
				case R.id.id_search_grid:
					fragment = new SearchGoodsGridFragment();
					break;
					//跳转到分享评论页面
				case R.id.id_linear_comment:
					fragment = new ShareCommentFragment();
					break;
					//地址管理
				case R.id.id_linear_address:     
					fragment = new AddressMFragment();
					extras.putInt("flag", intent.getIntExtra("flag", 0));
					break;
					//活动中心
				case R.id.id_home_center:
					fragment = new MyActFragment();
					break;
					//获得礼品
				case R.id.id_home_mygift:
				// Two different views lead to the same GiftFragment through fall-through.
				case R.id.id_linear_gift:
					fragment = new GiftFragment();
					break;
					//获得礼品
				case R.id.id_item_get:
					fragment = new GetGiftFragment();
				    extras.putString("giftId", intent.getStringExtra("giftId"));
					break;
					//跳转到价格提醒页面
				case R.id.id_pricenotice_login:
					fragment = new PriceNoticeCaredFragment();
					break;
					//无色淫心换购按钮
				case R.id.id_wuse_next:
					fragment = new WuseZhuanchanFragment();
					break;
				default:
					fragment = new Fragment();
					break;
				}
				//活动参数bundle
				extras.putString("brand_id", intent.getStringExtra("brand_id"));
				extras.putString("cat_id", intent.getStringExtra("cat_id"));
				extras.putString("key_tab_title",
						intent.getStringExtra("key_tab_title"));
				extras.putString("key_category_id",
						intent.getStringExtra("key_category_id"));
				extras.putString("key_words", intent.getStringExtra("key_words"));
				extras.putString("home_activity_id", intent.getStringExtra("home_activity_id"));
				extras.putParcelable("item_object", intent.getParcelableExtra("item_object"));
				// The arguments are set before the transaction, so the fragment can read them from
				// its first lifecycle callback.
				fragment.setArguments(extras);
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager
						.beginTransaction();
				transaction.replace(R.id.id_detail_frame_layout, fragment)
						.commit();
			}
		}
	  
	 /**
	  * Super runs first, then both agents. onPause mirrors this order, so each resume report gets
	  * a matching pause.
	  */
	 protected void onResume() {
	 	    super.onResume();
	 	    /**友盟code:此段代码必填，用于监听用户使用时长**/
	 	    MobclickAgent.onResume(this);
	 	    /**蜂盟code:此段代码必填，用于监听用户使用时长**/
	 	    Lotuseed.onResume(this);
	 	    
	 	}
	 	
	 	protected void onPause() {
	 	    super.onPause();
	 	   /**友盟code:此段代码必填，用于监听用户使用时长**/
	 	    MobclickAgent.onPause(this);
	 	    /**蜂盟code:此段代码必填，用于监听用户使用时长**/
	 	    Lotuseed.onPause(this);
	 	    
	 	}
	
}
