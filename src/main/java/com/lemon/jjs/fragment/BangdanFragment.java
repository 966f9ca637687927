/*
 * Shows the ranking list for the category chosen in AppContext, on top of BaseListFragment.
 * onCreate loads the category list and one title background per category position, and
 * onCreateView installs a BangdanItemAdapter and binds views. onResume sets the title for
 * AppContext.catPosition and then calls pullAppendListListener.onRefresh(). loadApi fetches the
 * ranking for AppContext.catId on the start page only, and posts every title change through
 * handler.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.BangdanItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BangdanResult;
import com.lemon.jjs.model.CatItem;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;

/**
 * Desc: 榜单
 */
public class BangdanFragment extends BaseListFragment {

	private ArrayList<CatItem> items;
	/**
	 * Backgrounds are indexed by category position, in the same order as the six category images
	 * in CategoryFragment's popup, so valid positions are 0 to 5.
	 */
	private ArrayList<Integer> tvBgs;
	@InjectView(R.id.id_bangdan_title)
	TextView titleView ;
	private final String mPageName = "BangdanFragment";

	public static BangdanFragment newInstance() {

		BangdanFragment fragment = new BangdanFragment();

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The category list is indexed by AppContext.catPosition to get the name shown in the
		// title.
		items = Utils.getCatList(getActivity());

		tvBgs = new ArrayList<Integer>();
		tvBgs.add(R.drawable.bangdan_jiafan_title_bg);
		tvBgs.add(R.drawable.bangdan_jiaju_title_bg);
		tvBgs.add(R.drawable.bangdan_riyong_title_bg);
		tvBgs.add(R.drawable.bangdan_jiashi_title_bg);
		tvBgs.add(R.drawable.bangdan_shouna_title_bg);
		tvBgs.add(R.drawable.bangdan_canchu_title_bg);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new BangdanItemAdapter<>(getActivity());
		View view = inflater.inflate(R.layout.fragment_bangdan, container, false);
		ButterKnife.inject(this, view);
		// The empty header takes list position 0, so data rows start at position 1 in the
		// ListView.
		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

    @Override
    public Object loadApi() {
	    try {
			// Only the start page is fetched; for any later page nothing is requested and null is
			// returned, so the ranking is a single page.
			if(page==Constants.START_PAGE){
                final BangdanResult result = RestClient.getInstance().getJjsService().getBangdan(AppContext.catId);
                // Code is compared as a string, and calling equals on the constant avoids an
                // exception when Code is null.
                if ("1".equals(result.Code)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The server's Size is appended to the title, e.g. a Size of 20 shows
                            // the category name followed by "TOP20".
                            titleView.setText("      " + items.get(AppContext.catPosition).CategoryName + "    TOP"
                                    + result.Size);
                        }
                    });

                    return result.Result;
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the fragment has been detached by the time the post runs, there
                            // is no activity for the toast, so nothing is updated.
                            if (getActivity() == null) {
                                return;
                            }
                            titleView.setText("      " + items.get(AppContext.catPosition).CategoryName + "    TOP0");
                            Utils.showToast(getActivity(),"数据获取为空！");
                        }
                    });
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
            // On any exception the title falls back to TOP0, a failure toast is shown, and the
            // method returns null.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    titleView.setText("      " + items.get(AppContext.catPosition).CategoryName + "    TOP0");
                    Utils.showToast(getActivity(),"数据获取失败！");
                }
            });
		}

	    return null;
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is set before the refresh, so the background and the bare "TOP" text show
		// while data loads.
		setTitle(AppContext.catPosition);
		pullAppendListListener.onRefresh();
	}

	/**
	 * pos must be valid for both items and tvBgs, otherwise get throws IndexOutOfBoundsException.
	 */
	public void setTitle(int pos) {
		titleView.setBackgroundResource(tvBgs.get(pos));
		titleView.setText("      " + items.get(pos).CategoryName + "    TOP");
	}
}
