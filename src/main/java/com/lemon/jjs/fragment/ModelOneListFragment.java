/*
 * Shows one template's goods in the staggered grid supplied by BaseStaggerdGridFragment. The
 * template item and activity id come from the arguments and set the banner and title. The base
 * class's refresh listener calls loadApi, which fetches one page.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.QiandiaoGoodsItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.SearchGoodsItem;
import com.lemon.jjs.model.SearchGoodsListResult;
import com.lemon.jjs.model.TempleImgItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ModelOneListFragment extends BaseStaggerdGridFragment {

	public static final String TAG = ModelOneListFragment.class.getSimpleName();

	@InjectView(R.id.id_iv_image)
	ImageView imageView;

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	private TempleImgItem item;

	private String actId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		adapter = new QiandiaoGoodsItemAdapter<SearchGoodsItem>(getActivity(),
				this);

		// The arguments must hold both keys; item is dereferenced at once below.
		actId = getArguments().getString("home_activity_id");
		item = (TempleImgItem) getArguments().getParcelable("item_object");

		getActivity().getActionBar().hide();

		View view = inflater.inflate(R.layout.fragment_modelone_list, container,
				false);

		ButterKnife.inject(this, view);

		titleView.setText(item.Name);

		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView
				.getLayoutParams();

		// The banner keeps a 640:130 ratio, with multiplication done before integer division: a
		// screenWidth of 1080 gives 140400/640 = 219 px.
		linearParams.height = (AppContext.screenWidth * 130 / 640);

		imageView.setLayoutParams(linearParams);

		Picasso.with(getActivity()).load(item.BannerImgPath)
				.placeholder(R.drawable.xx_loading).into(imageView);

		// Inserts an empty header row above the grid.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts the first load through the base class's refresh listener, once the view exists.
		pullAppendListListener.onRefresh();
	}

	/**
	 * Returns null on any failure. The base class's page counter is sent as a string.
	 */
	@Override
	public List<SearchGoodsItem> loadApi() {
		List<SearchGoodsItem> goodsItems = null;
		try {
			SearchGoodsListResult result = RestClient.getInstance()
					.getJjsService()
					.getTempleGoodsListResult(Utils.getMemberId(getActivity()), actId, item.Id, page + "");
			goodsItems = result.result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsItems;
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		getActivity().finish();
	}

}
