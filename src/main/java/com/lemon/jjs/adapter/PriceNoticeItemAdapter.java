/*
 * Binds each FavItem into a price-notice row with photo, name, price and good-rate, plus buttons
 * to open the detail page, to share, or to remove the item. Removal deletes by PlatformItemId on a
 * new thread. Then, through the Handler, it drops the id from local storage, removes the row,
 * rebuilds PriceNoticeLoginedFragment.goodsIdList from the stored keys, and clears the
 * WuseItemAdapter and BaokuanItemAdapter maps. The loading dialog closes on every outcome of the
 * call.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.fragment.PriceNoticeLoginedFragment;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class PriceNoticeItemAdapter<T>  extends ItemAdapter {

	/**
	 * Tied to the Looper of the thread that builds the adapter; background results are posted here
	 * before they touch views or shared state.
	 */
	private Handler handler = new Handler();
	public PriceNoticeItemAdapter(Context context,List<T> itemList) {
		super(context,itemList);
	}
	public PriceNoticeItemAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceNoticeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_pricenotice_item, null);
			holder = new PriceNoticeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PriceNoticeItemHolder) convertView.getTag();
		}
	
		final FavItem item = (FavItem) getItem(position);	
		
		// A null or non-numeric Price throws here and the row is not bound. Prices under 1000 keep
		// at most one decimal (8.8 shows ￥8.8). From 1000 up they are floored (1000.5 shows
		// ￥1000).
		Double price = Double.parseDouble(item.Price);
		if(price<1000){
			holder.priceView.setText("￥"+new DecimalFormat(".#").format(price));
		}else{
			holder.priceView.setText("￥"+(int) Math.floor(price));
		}
		holder.titleView.setText(item.Name);
		holder.rateView.setText("好评率:"+item.GoodRate+"%");
	
		Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);
		
		// Reassigned on every bind so recycled rows follow their current item.
		holder.buyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GoodsDetailActivity.class);
				intent.putExtra("goodId", item.PlatformItemId);
				intent.putExtra("shareImg", item.Photo);
				intent.putExtra("title", item.Name);
				intent.putExtra("type", "5");
				context.startActivity(intent);
			}
		});
		
		holder.shareView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {			
				Utils.shareAll(context, item.Name, "", item.Photo, "http://app.example/x6/index.php/sharev4/itemdetail/"+item.PlatformItemId, 
						Utils.getMemberId(context), item.PlatformItemId,"0","0");			
			}
		});
		
		holder.cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.setLoadText("正在删除...");
				dialog.show();
            	Runnable task = new Runnable() { 
    			    public void run() { 
               	    try{	
      					// Passes an empty first argument with the platform id, unlike the FavId
      					// used by the cared-goods adapter; it runs on the worker thread because it
      					// blocks.
      					final Result result = RestClient.getInstance().getJjsService().delFavGoods("",item.PlatformItemId);
      					handler.post(new Runnable() {							
							@Override
							public void run() {
								if(result!=null&&result.code==1){
									
									// Runs only when the service reports code 1, so local storage
									// and the list stay as they were on any other result.
									Utils.deleteLocalGoodsId(context, item.PlatformItemId);
									
									removeData(position);
									PriceNoticeLoginedFragment.goodsIdList = Utils.getLocalGoodsKeyList(context, "goodsId").toString();
                                    WuseItemAdapter.map.clear();
                                    BaokuanItemAdapter.map.clear();																	
								}
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});		   
                    }catch (Exception e) { 
                    	handler.post(new Runnable() {							
							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});	  
	                }        
                }  
            }; 
            
            Thread mThread = new Thread(task); 
            mThread .start(); 
         
			}
		});
		
		
		return convertView;
		
	}
	
	static class PriceNoticeItemHolder {
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		
		@InjectView(R.id.id_item_title)
		TextView titleView;
		
		@InjectView(R.id.id_item_price)
		TextView priceView;
		
		@InjectView(R.id.id_item_goodrate)
		TextView rateView;
		
		@InjectView(R.id.id_item_buy)
		Button buyView;
		
		@InjectView(R.id.id_item_share)
		Button shareView;
		
		@InjectView(R.id.id_item_cancal)
		Button cancelView;

		PriceNoticeItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
