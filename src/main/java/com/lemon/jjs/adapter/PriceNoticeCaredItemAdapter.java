/*
 * Binds each FavItem into a row showing photo, name, price, good-rate and any price drop, with
 * buttons to open the goods detail page, to share, or to remove the item. Removal calls the
 * service on a new thread and posts the outcome through the adapter's Handler. That way, the list
 * change, the static counter updates on PriceNoticeCaredFragment and the clearing of the
 * WuseItemAdapter and BaokuanItemAdapter maps all happen on the handler's thread. The loading
 * dialog is shown before the call and dismissed on success, on a result other than code 1, and on
 * an exception.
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
import com.lemon.jjs.fragment.PriceNoticeCaredFragment;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class PriceNoticeCaredItemAdapter<T>  extends ItemAdapter {

	/**
	 * Created with the constructing thread's Looper, so posted results run on that thread; the
	 * adapter has to be built on a thread that has a Looper.
	 */
	private Handler handler = new Handler();
	public PriceNoticeCaredItemAdapter(Context context,List<T> itemList) {
		super(context,itemList);
	}
	public PriceNoticeCaredItemAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UseItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_caredgoods_item, null);
			holder = new UseItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UseItemHolder) convertView.getTag();
		}
	
		final FavItem item = (FavItem) getItem(position);	
		
		// Price is parsed from a string; a non-numeric value throws and fails the whole row.
		Double price = Double.parseDouble(item.Price);
		// Below 1000, at most one decimal is kept: 12.34 shows ￥12.3 and 25.0 shows ￥25. From 1000
		// up, the price is floored: 1299.9 shows ￥1299.
		if(price<1000){
			holder.priceView.setText("￥"+new DecimalFormat(".#").format(price));
		}else{
			holder.priceView.setText("￥"+(int) Math.floor(price));
		}
		holder.titleView.setText(item.Name);
		holder.rateView.setText("好评率:"+item.GoodRate+"%");
	
		// A positive CutPrice shows the drop icon and the floored drop amount; zero or less, missing
		// or not a number hides them.
		double cut = 0;
		try {
			cut = Double.parseDouble(item.CutPrice);
		} catch (NumberFormatException | NullPointerException e) {
			// no cut
		}
		// Kept final so the delete callback knows whether this row counted toward the drop-notice
		// total.
		final boolean hasCut = cut>0;
		if(hasCut){
			holder.iconView.setVisibility(View.VISIBLE);
			holder.flagView.setText("当前价格比关注时下降");
			holder.downView.setText((int) Math.floor(cut)+"元");
		}else{
			holder.iconView.setVisibility(View.GONE);
			holder.flagView.setText("该商品暂时无降价提醒");	
			holder.downView.setText("");
		}
		
		Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);
		
		// Listeners are replaced on every bind so a recycled row acts on the item it now shows,
		// not the one it was created for.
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
      					// Deletes by FavId with an empty second argument; this blocking call is
      					// why it runs on the worker thread rather than the handler's thread.
      					final Result result = RestClient.getInstance().getJjsService().delFavGoods(item.FavId,"");
      					handler.post(new Runnable() {							
							@Override
							public void run() {
								if(result!=null&&result.code==1){
									// position is the index captured when this row was bound.
									removeData(position);
									PriceNoticeCaredFragment.careCounts--;
									if(hasCut){
										PriceNoticeCaredFragment.noticeCounts--;
									}									
									PriceNoticeCaredFragment.resetData();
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
	
	static class UseItemHolder {
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		
		@InjectView(R.id.id_item_icon)
		ImageView iconView;
		
		@InjectView(R.id.id_item_title)
		TextView titleView;
		
		@InjectView(R.id.id_item_price)
		TextView priceView;
		
		@InjectView(R.id.id_item_rate)
		TextView rateView;
		
		@InjectView(R.id.id_item_downflag)
		TextView flagView;
		
		@InjectView(R.id.id_item_down)
		TextView downView;
		
		@InjectView(R.id.id_item_buy)
		Button buyView;
		
		@InjectView(R.id.id_item_share)
		Button shareView;
		
		@InjectView(R.id.id_item_cancel)
		Button cancelView;

		UseItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
