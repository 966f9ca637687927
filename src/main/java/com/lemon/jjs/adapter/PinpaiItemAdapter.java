/*
 * Shows brand items as rows that each load the item's BrandLogo URL into one image through
 * Picasso, with a loading drawable until the image arrives. getView inflates a row only when no
 * recycled view is offered, keeps an ItemHolder in the view's tag and reuses it on later binds.
 * The holder sizes the image once, when the row is first created.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PinpaiItemAdapter  extends BaseAdapter {

	private Context context;
	private List<PinpaiItemContent> itemList;
	private LayoutInflater inflater;
	
	public PinpaiItemAdapter(Context context,List<PinpaiItemContent> itemList){
		inflater = LayoutInflater.from(context);		
		this.itemList = itemList;
		this.context = context;
	}
	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index boxed as an Integer, not the list element; getView reads itemList
		// itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_pinpai_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
	
		PinpaiItemContent item = itemList.get(position);	
		Picasso.with(context).load(item.BrandLogo).placeholder(R.drawable.xx_loading).into(holder.imageView);
		return convertView;
		
	}
	
	static class ItemHolder {
		@InjectView(R.id.id_pinpai_item_image)
		ImageView imageView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
			
			// The height is a third of the screen width less 20dp. For example, a 1080px screen
			// where 20dp is 60px gives (1020 / 3) * 200 / 200 = 340px. The cast requires the
			// image's parent to be a LinearLayout.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			lp.height = ((AppContext.screenWidth-Utils.dp2px(view.getContext(), 20)) / 3) * 200
					/ 200;
			imageView.setLayoutParams(lp);
		}
	}

}
