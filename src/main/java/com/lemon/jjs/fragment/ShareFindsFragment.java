/*
 * Shows a paged list of shared finds beneath a header image that stays visible until a page loads
 * successfully. onCreateView creates the adapter, binds views, sizes the header and adds a list
 * header. onViewCreated then starts the first load through the base refresh listener. loadApi
 * requests the page numbered by the base page field from shareFindList and returns its items, or
 * null on any failure.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ShareFindsItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ShareItem;
import com.lemon.jjs.model.ShareListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

public class ShareFindsFragment extends BaseListFragment {

	@InjectView(R.id.id_image_bg)
	ImageView bgView;
	private final String mPageName;

	public ShareFindsFragment() {
		mPageName = "ShareContentsFragment";
	}

	public static ShareFindsFragment newInstance() {
		ShareFindsFragment tab = new ShareFindsFragment();
		return tab;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		adapter = new ShareFindsItemAdapter(getActivity());
		View view = inflater.inflate(R.layout.fragment_caredgoods, container, false);

		// Binds bgView and the inherited list fields; the header sizing and addHeaderView below
		// dereference them, so this must come first.
		ButterKnife.inject(this, view);

		// header image height is half the screen width
		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();
		// Integer math truncates: a 720-pixel width gives 216000 / 600 = 360, and 721 also gives
		// 360.
		linearParams.height = AppContext.screenWidth * 300 / 600;
		bgView.setLayoutParams(linearParams);
		bgView.setImageResource(R.drawable.share_bg_image); //background

		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));

		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pullAppendListListener.onRefresh();

	}

	@Override
	public Object loadApi() {
		List<ShareItem> list = null;
		try {
			// 读取网络请求
			ShareListResult temp = RestClient.getInstance().getJjsService()
					.shareFindList(Utils.getMemberId(getActivity()),page+"","4.2");
			// A thrown error, including a null response, leaves list null through the catch. A
			// code other than 1 or a null result also returns null and keeps the header shown.
			if (temp.code == 1 && temp.result != null) {
				list = temp.result;
				// Posting through the handler makes the visibility change run on that handler's
				// thread.
				handler.post(new Runnable() {
					@Override
					public void run() {

						bgView.setVisibility(View.GONE);
					}
				});
			}
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
