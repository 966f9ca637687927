/*
 * Hosts BangdanFragment, JingxuanFragment and PinpaiFragment as ViewPager pages for the current
 * category, kept in step with three tab buttons. The disabled button marks the selected page, and
 * button clicks, page swipes and category changes all update it the same way. The category picker
 * popup writes the choice into the static AppContext.catPosition and catId, then rebuilds the
 * three fragments and a new adapter so they load for the new category. A separate "more" button
 * opens a grid popup handled by CategoryPopupHolder.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.CatItem;
import com.lemon.jjs.popup.CategoryPopupHolder;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 首页: 分类
 */

public class CategoryFragment extends Fragment {

	@InjectView(R.id.id_category_bandang)
	Button btnBandang;
	@InjectView(R.id.id_category_jingxuan)
	Button btnJingxuan;
	@InjectView(R.id.id_category_pinpai)
	Button btnPinpai;
	@InjectView(R.id.id_view_pager_goods)
	ViewPager viewPager;

	private PopupWindow popupWindow;
	private ArrayList<CatItem> items;
	/**
	 * Null means the category picker is closed; btnTypeClick uses it to toggle the popup.
	 */
	private PopupWindow type_popupWindow;
	private GoodsTabAdapter adapter;
	private final String mPageName = "CategoryFragment";
	/**
	 * A button's list index equals its page index, and its tag holds that index as a string.
	 */
	private ArrayList<Button> frameBtns = new ArrayList<Button>();
	/**
	 * Index i is a category position; the list is cleared and refilled each time the popup is
	 * built.
	 */
	private ArrayList<ImageView> catItems = new ArrayList<ImageView>();
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	/**
	 * Index of the selected page, 0 to 2.
	 */
	private int item_position=0;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category, container, false);
		ButterKnife.inject(this, view);

		items = Utils.getCatList(getActivity());
		frameBtns.clear();
		frameBtns.add(btnBandang);
		frameBtns.add(btnJingxuan);
		frameBtns.add(btnPinpai);
		for (int i = 0; i < frameBtns.size(); i++) {
			frameBtns.get(i).setTag("" + i);
			frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
		}

		// The first page starts selected, matching the pager's initial page 0.
		frameBtns.get(0).setEnabled(false);

		initFragment();
		adapter = new GoodsTabAdapter(getChildFragmentManager(), fragmentList);
		viewPager.setAdapter(adapter);
		// The limit equals the page count (3), so all pages stay alive while swiping.
		viewPager.setOffscreenPageLimit(adapter.getCount());
		viewPager.setOnPageChangeListener(new InternalViewPagerListener());

		return view;
	}

	public void initFragment(){
		// Clearing first leaves exactly three new instances after every call.
		if(fragmentList.size()!=0){
			fragmentList.clear();
		}

		fragmentList.add(BangdanFragment.newInstance());
		fragmentList.add(JingxuanFragment.newInstance());
		fragmentList.add(PinpaiFragment.newInstance());
	}

	protected void initPopuptWindow(View view) {
		View popupWindow_view = LayoutInflater.from(getActivity())
				.inflate(R.layout.type_pop, null, false);
		type_popupWindow = new PopupWindow(popupWindow_view,
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
		type_popupWindow.setAnimationStyle(R.style.AnimationFade);
		// 设置边透明
		type_popupWindow.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable
				.popup_transparant));
		// The popup is anchored 15 px below the clicked view.
		type_popupWindow.showAsDropDown(view, 0, 15);
		// A touch on the popup's content view dismisses it and nulls the field so the next type
		// click reopens it; returning false leaves the event unconsumed.
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent ev) {
				if (type_popupWindow != null && type_popupWindow.isShowing()) {
					type_popupWindow.dismiss();
					type_popupWindow = null;
				}
				return false;
			}
		});

		ImageView item_jiafan = (ImageView) popupWindow_view.findViewById(R.id.type_item_jiafan);
		ImageView item_jiaju = (ImageView) popupWindow_view.findViewById(R.id.type_item_jiaju);
		ImageView item_riyong = (ImageView) popupWindow_view.findViewById(R.id.type_item_riyong);
		ImageView item_jiashi = (ImageView) popupWindow_view.findViewById(R.id.type_item_jiashi);
		ImageView item_shouna = (ImageView) popupWindow_view.findViewById(R.id.type_item_shouna);
		ImageView item_canchu = (ImageView) popupWindow_view.findViewById(R.id.type_item_canchu);
		catItems.add(item_jiafan);
		catItems.add(item_jiaju);
		catItems.add(item_riyong);
		catItems.add(item_jiashi);
		catItems.add(item_shouna);
		catItems.add(item_canchu);

		// The current category's image is disabled to mark it as selected.
		for (int i = 0; i < catItems.size(); i++) {
			if (i == AppContext.catPosition) {
				catItems.get(i).setEnabled(false);
			} else {
				catItems.get(i).setEnabled(true);
			}
		}

		for (int i = 0; i < catItems.size(); i++) {
			// The tag holds the category id, and the view id is replaced by index i so
			// catItemClick can read the position back. items needs at least six entries.
			catItems.get(i).setTag(items.get(i).CategoryId);
			catItems.get(i).setId(i);
			catItems.get(i).setOnClickListener(catItemClick(catItems.get(i)));
		}
	}

	private void getPopupWindow(View view) {
		if (null != type_popupWindow) {
			type_popupWindow.dismiss();
		} else {
			// catItems is emptied so it holds only the six views of the popup being built.
			catItems.clear();
			initPopuptWindow(view);
		}
	}

	@OnClick(R.id.id_category_type)
	public void btnTypeClick(View view) {
		if (type_popupWindow != null) {
			type_popupWindow.dismiss();
			type_popupWindow = null;
		} else {
			getPopupWindow(view);
		}
	}

	@OnClick(R.id.id_category_more)
	public void btnMoreClick(View view) {
		View categoryView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_grid_category,
				null);
		// The grid popup is anchored on the root view, and CategoryPopupHolder receives the
		// current catId.
		popupWindow = Utils.initPopupWindow(categoryView, getActivity(), view.getRootView());
		new CategoryPopupHolder(categoryView, getActivity(), popupWindow, AppContext.catId);
	}

	private View.OnClickListener frameBtnClick(final Button btn) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The string tag is parsed back to the page index, e.g. "2" selects the third
				// page.
				item_position = Integer.parseInt((String) v.getTag());
				for (int i = 0; i < frameBtns.size(); i++) {
					if (i == item_position) {
						frameBtns.get(i).setEnabled(false);
					} else {
						frameBtns.get(i).setEnabled(true);
					}
				}
				viewPager.setCurrentItem(item_position);
			}
		};
	}

	private View.OnClickListener catItemClick(final ImageView itemView) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item_position=0;
				// The position comes from the id set in initPopuptWindow, e.g. choosing the third
				// image sets catPosition 2, and BangdanFragment then uses the third title
				// background.
				AppContext.catPosition = v.getId();
				type_popupWindow.dismiss();
				type_popupWindow = null;
				AppContext.catId = (String) v.getTag();
				// New fragment instances and a new adapter make every page load again for the new
				// catId.
				initFragment();
				adapter = new GoodsTabAdapter(getChildFragmentManager(), fragmentList);
				viewPager.setAdapter(adapter);
				viewPager.setCurrentItem(0);
				for (int i = 0; i < frameBtns.size(); i++) {
					if (i == item_position) {
						frameBtns.get(i).setEnabled(false);
					} else {
						frameBtns.get(i).setEnabled(true);
					}
				}
			}
		};
	}

	private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int item) {
			// A swipe updates item_position and the buttons just as a button click does.
			item_position = item;
			for (int i = 0; i < frameBtns.size(); i++) {
				if (i == item) {
					frameBtns.get(i).setEnabled(false);
				} else {
					frameBtns.get(i).setEnabled(true);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int position) {

		}
	}

	public class GoodsTabAdapter extends FragmentPagerAdapter {


		private List<Fragment> fragmentList;

		/**
		 * The adapter keeps the list passed in, so initFragment's clear also empties the list an
		 * older adapter holds.
		 */
		private GoodsTabAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			this.fragmentList = list;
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
