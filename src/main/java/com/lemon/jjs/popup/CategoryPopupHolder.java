/*
 * Fills a popup's grid with goods categories for one category id and handles its close button and
 * item taps. The constructor binds click handlers, hides the progress bar, attaches the adapter
 * and starts loading. A background thread fetches the list and posts it to the handler, so the
 * adapter and progress bar change on the thread that built the holder. Tapping an item notifies
 * the optional callback, closes the popup and opens DetailActivity for that category.
 */
package com.lemon.jjs.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.adapter.CategoryItemAdapter;
import com.lemon.jjs.model.CatGoodsItem;
import com.lemon.jjs.model.CatGoodsResult;
import com.lemon.jjs.service.RestClient;

import java.util.List;

public class CategoryPopupHolder {
	private Context context;
	private PopupWindow popupWindow;
    private CategoryItemAdapter<CatGoodsItem> categoryAdapter;
	private Handler handler = new Handler();
    private ProgressBar progressBar;
    private String catId;
    private ClickItemInterface clickItemInterface;
    
	/**
	 * Optional callback, told before the popup closes on an item tap.
	 */
	public static interface ClickItemInterface{
		public void updateFragment();
	}

    public CategoryPopupHolder(View view, Context context,
			PopupWindow popupWindow, String catId) {
    	this(view, context, popupWindow, null, catId);
	}
    
    public CategoryPopupHolder(View view, Context context,
			PopupWindow popupWindow, ClickItemInterface clicked,  String catId) {
		ButterKnife.inject(this, view);
		this.context = context;
		this.popupWindow = popupWindow;
		this.clickItemInterface = clicked;
		this.catId = catId;
		categoryAdapter = new CategoryItemAdapter<CatGoodsItem>(context);

		progressBar = (ProgressBar) view.findViewById(R.id.id_progress_bar);
		progressBar.setIndeterminate(false);
		progressBar.setVisibility(View.GONE);

		GridView categoryGridView = (GridView) view.findViewById(R.id.id_grid_view);
		categoryGridView.setAdapter(categoryAdapter);
		
		initCategory();
	}
    private void initCategory() {
		try {
			// The outer try only covers starting the thread; the request itself is guarded inside
			// run.
			progressBar.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
					CatGoodsResult result = RestClient.getInstance().getJjsService().catGoodsList(catId);
					final List<CatGoodsItem> categoryList  = result.result;
					// A null or empty list is ignored, so in that case, and when the request
					// throws, the progress bar stays visible.
					if(categoryList != null && categoryList.size() > 0){
						handler.post(new Runnable() {
							@Override
							public void run() {
								categoryAdapter.resetData(categoryList);
								progressBar.setVisibility(View.GONE);
							}
						});
	                }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.id_close_button) public void clickClose() {
		// Does nothing when there is no popup or it is already hidden, so repeated calls are
		// harmless.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@OnItemClick(R.id.id_grid_view) public void categoryItemClick(int position) {
		// Read before the popup closes; position indexes the adapter's current data.
		CatGoodsItem item = categoryAdapter.getItem(position);
		if(clickItemInterface != null){
			clickItemInterface.updateFragment();
		}
		clickClose();
		
		Intent intent = new Intent(context,  DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_grid_view);
		
		intent.putExtra("key_tab_title", item.CategoryName);
		intent.putExtra("key_category_id", item.CatergoryId);
		context.startActivity(intent);
	}
}
