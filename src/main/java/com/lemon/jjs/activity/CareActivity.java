/*
 * Shows two pages, cared goods and cared contents, in a ViewPager, with two buttons as its tab
 * headers. Button clicks and page swipes follow the same rule and both update item_position: the
 * selected button is disabled and white, and the other is enabled and reddish. Each button's tag
 * holds its index as a string. The adapter serves a fixed list of two fragments through the child
 * fragment manager.
 */
package com.lemon.jjs.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.CaredContentsFragment;
import com.lemon.jjs.fragment.CaredGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class CareActivity extends Fragment {
	private ArrayList<Button> frameBtns = new ArrayList<Button>();
	private Button btnGoods;
	private Button btnContents;
	private ImageView ivBack;
	private ViewPager viewPager;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private TabAdapter adapter;
	private int item_position = 0;
	protected Handler handler = new Handler();

	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Hides the host activity's action bar each time this view is created.
		getActivity().getActionBar().hide();
		View newView = inflater.inflate(R.layout.activity_care, container,
				false);

		ivBack = (ImageView) newView.findViewById(R.id.id_back_icon);
		viewPager = (ViewPager) newView.findViewById(R.id.id_view_pager);
		btnGoods = (Button) newView.findViewById(R.id.id_btn_goods);
		btnContents = (Button) newView.findViewById(R.id.id_btn_qiangdiao);

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back finishes the whole host activity, not just this fragment.
				getActivity().finish();
			}

		});

		// Both lists are cleared first because onCreateView can run again on the same instance;
		// without this, buttons and fragments would be added twice.
		frameBtns.clear();
		frameBtns.add(btnGoods);
		frameBtns.add(btnContents);
		for (int i = 0; i < frameBtns.size(); i++) {
			// Tags are "0" for goods and "1" for contents, and they are parsed back to an index on
			// click.
			frameBtns.get(i).setTag(i + "");
			frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
		}
		// The goods tab starts out selected, matching the pager's first page.
		frameBtns.get(0).setEnabled(false);
		frameBtns.get(0).setTextColor(Color.parseColor("#ffffff"));

		fragmentList.clear();
		fragmentList.add(CaredGoodsFragment.newInstance());
		fragmentList.add(CaredContentsFragment.newInstance());

		adapter = new TabAdapter(getChildFragmentManager(),
				fragmentList);

		viewPager.setAdapter(adapter);
		// The limit equals the page count (2), so both pages stay alive while switching.
		viewPager.setOffscreenPageLimit(adapter.getCount());
		viewPager.setOnPageChangeListener(new InternalViewPagerListener());
		return newView;
	}

	private View.OnClickListener frameBtnClick(final Button btn) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The index comes from the clicked view's tag, for example "1" selects the
				// contents page.
				item_position = Integer.parseInt((String) v.getTag());
				for (int i = 0; i < frameBtns.size(); i++) {
					if (i == item_position) {
						frameBtns.get(i).setEnabled(false);
						frameBtns.get(i).setTextColor(
								Color.parseColor("#ffffff"));
					} else {
						frameBtns.get(i).setEnabled(true);
						frameBtns.get(i).setTextColor(
								Color.parseColor("#b07676"));
					}
				}
				// Changing the page also fires onPageSelected, which applies the same styling
				// again.
				viewPager.setCurrentItem(item_position);
			}
		};
	}

	/**
	 * 翻页监听
	 */
	private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the buttons in step when the user swipes instead of clicking.
			item_position = position;
			for (int i = 0; i < frameBtns.size(); i++) {
				if (i == position) {
					frameBtns.get(i).setEnabled(false);
					frameBtns.get(i).setTextColor(Color.parseColor("#ffffff"));
				} else {
					frameBtns.get(i).setEnabled(true);
					frameBtns.get(i).setTextColor(Color.parseColor("#b07676"));
				}
			}
		}

	}

	public class TabAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragmentList;

		/**
		 * Holds the fragment's own list by reference, so getItem and getCount follow whatever that
		 * list contains.
		 */
		private TabAdapter(FragmentManager fm, List<Fragment> fragmentList) {
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}
	}

}
