/*
 * Shows a two-tab gift screen: a ViewPager holding two child fragments above two tab buttons, each
 * made of a LinearLayout, an ImageView and a TextView. onCreateView inflates the layout and binds
 * views through ButterKnife. It then rebuilds three index-aligned lists of the tab views and
 * installs the pager adapter and page listener. Tapping a tab and swiping a page both run the same
 * selection loop: the chosen tab's views are disabled and its label set to "#b07676", while the
 * other gets "#999999". A tap also moves the pager. The back image finishes the host activity.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.HomeUserCenterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 礼品
 */

public class GiftFragment extends Fragment {

	@InjectView(R.id.id_view_pager)
	ViewPager viewPager;

	@InjectView(R.id.id_linear_all)
	LinearLayout linearAll;
	@InjectView(R.id.id_linear_me)
	LinearLayout linearMe;

	@InjectView(R.id.id_iv_all)
	ImageView ivAll;
	@InjectView(R.id.id_iv_me)
	ImageView ivMe;

	@InjectView(R.id.id_tv_all)
	TextView tvAll;
	@InjectView(R.id.id_tv_me)
	TextView tvMe;

	private final String mPageName = "GiftFragment";

	private PopupWindow popupWindow;
	public static LinearLayout rootView;

	public static boolean showWindow = false;
	public static int position = 0;
	private int item_position = 0;
	private HomeUserCenterInfo item;

	/**
	 * These three lists stay parallel: index i in each holds tab i's container, icon and label,
	 * and pager page i is the matching fragment.
	 */
	private ArrayList<LinearLayout> framelinear = new ArrayList<LinearLayout>();
	private ArrayList<ImageView> frameIv = new ArrayList<ImageView>();
	private ArrayList<TextView> frameTv = new ArrayList<TextView>();

	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private TabAdapter tabAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getActionBar().hide();
		View rootView = inflater.inflate(R.layout.fragment_gift, container,
				false);
		ButterKnife.inject(this, rootView);

		// Clearing first keeps each list at two entries when the view is created again. Without
		// it, index 0 and 1 would still point at views from the earlier inflation.
		framelinear.clear();
		frameIv.clear();
		frameTv.clear();
		fragmentList.clear();

		framelinear.add(linearAll);
		framelinear.add(linearMe);

		frameIv.add(ivAll);
		frameIv.add(ivMe);

		frameTv.add(tvAll);
		frameTv.add(tvMe);

		for (int i = 0; i < framelinear.size(); i++) {
			// The tag stores the index as a string, e.g. "1" for linearMe, which the click
			// listener parses back into the page number.
			framelinear.get(i).setTag(i + "");
			framelinear.get(i).setOnClickListener(frameBtnClick(framelinear.get(i)));
		}

		// 文字高亮
		framelinear.get(0).setEnabled(false);
		// Tab 0 starts in the selected state to match the pager's first page, using the same
		// disabled and colored styling that the selection loops apply.
		frameIv.get(0).setEnabled(false);
		frameTv.get(0).setTextColor(Color.parseColor("#b07676"));

		// Fragment单独的类实现列表
		fragmentList.add(MyGiftFragment.newInstance());
		fragmentList.add(MyGiftShareFragment.newInstance());

		tabAdapter = new TabAdapter(getActivity().getSupportFragmentManager(),
				fragmentList);
		viewPager.setAdapter(tabAdapter);
		// With a limit equal to the page count (2), both child fragments are kept alive instead of
		// being rebuilt on each swipe.
		viewPager.setOffscreenPageLimit(tabAdapter.getCount());
		viewPager.setOnPageChangeListener(new InternalViewPagerListener());

		return rootView;
	}

	private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int pageIndex, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// This also runs when a tab tap calls setCurrentItem, so in that case it repeats the
			// tap handler's styling.
			item_position = position;
			for (int i = 0; i < framelinear.size(); i++) {
				if (i == position) {
					framelinear.get(i).setEnabled(false);
					frameIv.get(i).setEnabled(false);
					frameTv.get(i).setTextColor(Color.parseColor("#b07676"));
				} else {
					framelinear.get(i).setEnabled(true);
					frameIv.get(i).setEnabled(true);
					frameTv.get(i).setTextColor(Color.parseColor("#999999"));
				}
			}
		}

	}

	public class TabAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragmentList;

		private TabAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			// The adapter keeps a reference to the outer list, so getItem and getCount follow its
			// contents.
			this.fragmentList = fragments;
		}

		@Override
		public Fragment getItem(int i) {
			return fragmentList.get(i);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

	}

	private View.OnClickListener frameBtnClick(final LinearLayout frame_lin) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping linearAll yields tag "0" and therefore index 0. This shared field is
				// then used to choose both the styling and the page.
				item_position = Integer.parseInt((String) v.getTag());
				for (int i = 0; i < framelinear.size(); i++) {
					if (i == item_position) {
						framelinear.get(i).setEnabled(false);
						frameIv.get(i).setEnabled(false);
						frameTv.get(i).setTextColor(Color.parseColor("#b07676"));
					} else {
						framelinear.get(i).setEnabled(true);
						frameIv.get(i).setEnabled(true);
						frameTv.get(i).setTextColor(Color.parseColor("#999999"));
					}
				}
				// Changing the page here also fires onPageSelected on the pager listener.
				viewPager.setCurrentItem(item_position);
			}
		};
	}

	@OnClick(R.id.id_iv_back)
	public void backClick(View view) {
		// Closes the whole host activity, not just this fragment.
		getActivity().finish();
	}

}
