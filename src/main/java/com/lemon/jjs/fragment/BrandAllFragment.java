/*
 * Shows one activity's brands in a staggered grid, below a title and a header image. onCreateView
 * reads the activity id, image URL and title from the fragment arguments, inflates and injects the
 * layout, and adds two grid headers. onViewCreated then starts a refresh. loadApi fetches one page
 * of brands from the REST service, and a grid tap opens HActActivity for the chosen brand.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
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
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.HActActivity;
import com.lemon.jjs.adapter.BrandItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BrandListResult;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.service.RestClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandAllFragment extends BaseStaggerdGridFragment {
	public static final String TAG = BrandAllFragment.class.getSimpleName();

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	private String headImg;
	private String brandTitle;
	private String actId;
	private ImageView imageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new BrandItemAdapter(getActivity());
		actId = getArguments().getString("activity_id");
		headImg = getArguments().getString("brand_headimg");
		brandTitle = getArguments().getString("brand_title");
		View contentView = inflater.inflate(R.layout.fragment_brand, container, false);
		// titleView stays null until this call, so the setText below must come after it.
		ButterKnife.inject(this, contentView);
		titleView.setText(brandTitle);

		View imageHeadView = inflater.inflate(R.layout.image_head_view, null);
		imageView = (ImageView) (imageHeadView.findViewById(R.id.id_head_image));
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		// Keeps the header at a 640:130 width-to-height ratio. On a 1080-pixel-wide screen, 1080 *
		// 130 / 640 = 219.375, which integer division truncates to 219.
		lp.height = AppContext.screenWidth * 130 / 640;
		imageView.setLayoutParams(lp);
		Picasso.with(getActivity()).load(headImg).placeholder(R.drawable.xx_loading).into(imageView);

		// Two headers go in, an empty one and then the image, which is why onItemClick subtracts
		// 2.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		gridView.addHeaderView(imageHeadView);

		return contentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Calls the inherited refresh listener directly once the view exists, so a refresh starts
		// without any user action.
		pullAppendListListener.onRefresh();
	}

	@Override
	public List<PinpaiItemContent> loadApi() {
		try {
			// page is sent as a string. Any exception, including a null result here, makes the
			// method return null.
			BrandListResult result = RestClient.getInstance().getJjsService().getBrandList(actId, page + "");
			return result.result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		getActivity().finish();

	}

	@OnItemClick(R.id.id_grid_view)
	public void onItemClick(int position) {
		try {
			// Grid positions count both header views, so the first brand arrives as 2 and maps to
			// adapter index 0. A tap on a header gives a negative index, and because every
			// exception in this block is swallowed, such a failed tap does nothing.
			position = position - 2;
			PinpaiItemContent content = (PinpaiItemContent) adapter.getItem(position);
			Intent intent = new Intent(getActivity(), HActActivity.class);
			intent.putExtra("view_id", R.id.id_grid_view);
			intent.putExtra("activity_id", actId);
			intent.putExtra("item_object", content);
			startActivity(intent);
		} catch (Exception e) {
		}

	}

}
