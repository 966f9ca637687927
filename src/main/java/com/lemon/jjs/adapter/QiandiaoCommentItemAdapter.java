/*
 * Shows comments as rows with the poster's nickname, time, text and avatar. getView reuses the
 * HomeItemHolder kept in a recycled row's tag, and hides the whole row when the item at a position
 * is null.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.CommentListItem;
import com.lemon.jjs.utils.Utils;

import java.util.List;

public class QiandiaoCommentItemAdapter<T>  extends ItemAdapter {
	
	public QiandiaoCommentItemAdapter(Context context,List<T> itemList) {
		super(context,itemList);
	}
	public QiandiaoCommentItemAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getCount() {
		// A null list still reports one row rather than zero; getView hides any row whose item
		// comes back null.
		return itemList!=null?itemList.size():1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_qiandiao_commentitem, null);
			holder = new HomeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
	
		CommentListItem item = (CommentListItem)getItem(position);
		if(item!=null){
			// Visibility is set back to VISIBLE because a recycled row may have been hidden by an
			// earlier null item.
			holder.rootView.setVisibility(View.VISIBLE);
			holder.nameView.setText(item.UserNick);
			holder.timeView.setText(item.Time);
		    holder.contentView.setText(item.Content);
		    
		    // Only an empty string picks the round default icon; a null path goes to
		    // showLoadImage.
		    if("".equals(item.HeadImgPath)){
                // The default icon is decoded and rounded again on every bind that takes this
                // branch.
                Bitmap bitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logo_icon));
                holder.iconView.setImageBitmap(bitmap);
            }else{
            	Utils.showLoadImage(holder.iconView, item.HeadImgPath);
            }
		}else{
			holder.rootView.setVisibility(View.GONE);
			
		}
		return convertView;
		
	}
	
	static class HomeItemHolder {
		
		@InjectView(R.id.id_root_view)
		LinearLayout rootView;
		
		@InjectView(R.id.id_item_icon)
		ImageView iconView;
		
		@InjectView(R.id.id_item_name)
		TextView nameView;
		
		@InjectView(R.id.id_item_time)
		TextView timeView;
		
		@InjectView(R.id.id_item_content)
		TextView contentView;
		
		HomeItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
