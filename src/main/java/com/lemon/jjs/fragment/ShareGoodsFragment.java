/*
 * Shows a paged list of shared goods in the fragment_share layout, with the activity's action bar
 * hidden and a back icon that closes the activity. onCreateView sets the adapter and binds views,
 * and onViewCreated starts the first load through the base refresh listener. loadApi fetches the
 * page numbered by the base page field, returning null on an error or an unsuccessful response.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ShareGoodsItemAdapter;
import com.lemon.jjs.model.ShareItem;
import com.lemon.jjs.model.ShareListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

public class ShareGoodsFragment extends BaseListFragment {
	private final String mPageName;

	public ShareGoodsFragment() {
		mPageName = "ShareGoodsFragment";
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		adapter = new ShareGoodsItemAdapter(getActivity());
		getActivity().getActionBar().hide();
		View view = inflater.inflate(R.layout.fragment_share, container, false);

		// Binds the inherited list fields and the back-icon click; addHeaderView below needs
		// listView bound first.
		ButterKnife.inject(this, view);

		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));

		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pullAppendListListener.onRefresh();

	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		getActivity().finish();
	}

	@Override
	public Object loadApi() {
		List<ShareItem> list = null;
		try {
			// 读取网络请求
			Log.i("id-",Utils.getMemberId(getActivity()));
			ShareListResult temp = RestClient.getInstance().getJjsService()
					.shareGoodsList(Utils.getMemberId(getActivity()),page+"","4.3");
			// A code of 1 with a non-null result is the only case that returns a list; everything
			// else returns null.
			if (temp.code == 1 && temp.result != null) {
				list = temp.result;
				handler.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
