/*
 * Lists the content styles followed by the member whose id Utils.getMemberId returns, page by
 * page, on top of BaseListFragment. onCreateView installs a CaredContentsItemAdapter and binds the
 * views. onViewCreated starts a refresh through pullAppendListListener, and loadApi fetches the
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
import com.lemon.jjs.adapter.CaredContentsItemAdapter;
import com.lemon.jjs.model.FavContentItem;
import com.lemon.jjs.model.FavContentListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 我关注的款式
 */
public class CaredContentsFragment extends BaseListFragment {

	private final String mPageName = "CaredContentsFragment";

	public static CaredContentsFragment newInstance() {

		CaredContentsFragment fragment = new CaredContentsFragment();

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new CaredContentsItemAdapter<FavContentItem>(getActivity());
		View view = inflater.inflate(R.layout.fragment_caredgoods, container, false);
		ButterKnife.inject(this, view);
		// The empty header takes list position 0, so item rows start at position 1.
		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The refresh runs once when the view is built, not on each resume.
		pullAppendListListener.onRefresh();
	}

	@Override
	public Object loadApi() {
		// The method stays null when the response code is not 1 or the call throws. The page
		// number is sent as a string, e.g. page 2 is sent as "2".
		List<FavContentItem> items = null;
		try {
			FavContentListResult result = RestClient.getInstance().getJjsService().FavContentList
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
