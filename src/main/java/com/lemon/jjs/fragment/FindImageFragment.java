/*
 * Shows one found item as a card with a title, a square picture and share and view buttons, and
 * reacts to taps on them. newInstance stores a type and a FindItemInfo in fields before any view
 * exists. onCreateView reads both to pick the title text and the share link, to decide whether the
 * view button is shown, and to load the photo. Taps on the picture or view button copy the item
 * into a QiandiaoItem and open QiandiaoModelActivity. The share tap hands the link chosen in
 * onCreateView to Utils.shareAll.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.FindItemInfo;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

public class FindImageFragment extends Fragment {
	public static final String TAG = FindImageFragment.class.getSimpleName();
	@InjectView(R.id.id_image_number)
	TextView numberView;
	@InjectView(R.id.id_image_title)
	TextView titleView;
	@InjectView(R.id.id_image_pic)
	ImageView picView;
	@InjectView(R.id.id_image_share)
	ImageView shareView;
	@InjectView(R.id.id_image_see)
	ImageView seeView;
	private int type;
	private int count;
	/**
	 * Set in onCreateView and read by shareClick, so a share always uses the link that matches the
	 * type.
	 */
	private String shareUrl;
	private FindItemInfo item;
	public FindImageFragment() {
	}
	/**
	 * item must be non-null, because onCreateView dereferences it without a check.
	 */
	public static FindImageFragment newInstance(int type, FindItemInfo item) {
		FindImageFragment fragment = new FindImageFragment();
		fragment.type = type;
		fragment.item = item;
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_find_image, container, false);
		ButterKnife.inject(this, view);
		// Type 2 builds the link from item.Id and leaves seeView as the layout declares it. Any
		// other type builds it from PlatformItemId and makes seeView visible.
		if(type == 2){
			titleView.setText(getString(R.string.find_image_text));
			shareUrl = "http://share.example/x6/index.php/sharev4/find/" + item.Id;
		}else{
			titleView.setText(getString(R.string.find_image_text1));
			shareUrl = "http://share.example/x6/index.php/sharev4/act/" + item.PlatformItemId;
			seeView.setVisibility(View.VISIBLE);
		}
		numberView.setText(String.format(getString(R.string.shake_number_text),this.count));
		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) picView.getLayoutParams();
		// The factor 600 / 600 is applied as multiply then divide, so the integer result keeps the
		// full width. This makes the height equal to the screen width minus a 20dp margin, a
		// square. For example, a 1080 px screen with a 60 px margin gives 1020 px. The cast
		// requires the picture's parent to be a FrameLayout.
		linearParams.height = (AppContext.screenWidth - Utils.dp2px(getActivity(), 20)) * 600 / 600;
		picView.setLayoutParams(linearParams);
		Picasso.with(getActivity()).load(item.Photo).placeholder(R.drawable.xx_loading).into(picView);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	@OnClick(R.id.id_image_pic)
	public void imgClick(View view){
		// For type 2 a tap on the picture does nothing, which matches seeView not being made
		// visible for that type.
		if(type != 2){
			action();
		}
	}
	@OnClick(R.id.id_image_see)
	public void seeClick(View view){
		action();
	}
	/**
	 * Integer.parseInt throws on a null or non-numeric TempletId, and in that case no activity is
	 * started.
	 */
	private void action() {
		QiandiaoItem item1 = new QiandiaoItem();
		item1.Id = item.PlatformItemId;
		item1.BgColor = item.BgColor;
		item1.SubTitle = item.Content;
		item1.Title = item.ActTitle;
		item1.ImgPath = item.Photo;
		item1.BannerImgPath = item.BannerImgPath;
		item1.BannerImgPath1 = item.BannerImgPath1;
		item1.TempletId = item.TempletId;
		item1.EndImgPath = item.EndImgPath;
		Intent mIntent = new Intent(getActivity(),QiandiaoModelActivity.class);
		mIntent.putExtra("home_model_id",Integer.parseInt(item1.TempletId));
		mIntent.putExtra("item_object",item1);
		startActivity(mIntent);
	}
	@OnClick(R.id.id_image_share)
	public void shareClick(View view){
		// Only the share link depends on the type; the other arguments come from item and the
		// stored member ID.
		Utils.shareAll(getActivity(), item.Title ,item.Content ,item.ShareImgPath ,shareUrl , Utils.getMemberId(getActivity()), item.Id, "2", "");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
