/*
 * Lists the goods followed by the member whose id Utils.getMemberId returns, page by page, on top
 * of BaseListFragment. onCreateView installs a CaredGoodsItemAdapter over the shared caredgoods
 * layout. onViewCreated starts a refresh through pullAppendListListener, and loadApi fetches the
 * current page.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.CaredGoodsItemAdapter;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.FavListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 我关注的商品
 */
public class CaredGoodsFragment extends BaseListFragment {

	private final String mPageName = "CaredGoodsFragment";

	public static CaredGoodsFragment newInstance() {

		CaredGoodsFragment fragment = new CaredGoodsFragment();

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new CaredGoodsItemAdapter<FavItem>(getActivity());
		View view = inflater.inflate(R.layout.fragment_caredgoods, container, false);
		ButterKnife.inject(this, view);
		// The empty header takes list position 0, so item rows start at position 1.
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
		// Null is returned when the response code is not 1 or the request throws. Otherwise the
		// page's FavItem list is returned as is.
		List<FavItem> items = null;
		try {
			FavListResult result = RestClient.getInstance().getJjsService().loginFavGoodsList
					(Utils.getMemberId(getActivity()), page + "");
			if (result.code == 1) {
				items = result.result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}

}
