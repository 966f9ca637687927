/*
 * Binds RemenFragment's swipe layout, three banner images and three grid views, and wires the logo
 * and search views to the fragment's click handlers. It binds no base class first, because
 * RemenFragment extends Fragment directly. reset nulls only the seven fields and leaves the click
 * listeners on the old views.
 */
package com.lemon.jjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyGridView;

public class RemenFragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder,
			final RemenFragment target, Object source)
	{
		View view;
		// Each lookup throws if its id is absent from source, so the inflated layout must contain
		// all nine ids bound in this method.
		view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'swipeLayout'");
		target.swipeLayout = (SwipeRefreshLayout) view;
		view = finder.findRequiredView(source, R.id.id_image_view1, "field 'imageView1'");
		target.imageView1 = (ImageView) view;
		view = finder.findRequiredView(source, R.id.id_image_view2, "field 'imageView2'");
		target.imageView2 = (ImageView) view;
		view = finder.findRequiredView(source, R.id.id_image_view3, "field 'imageView3'");
		target.imageView3 = (ImageView) view;
		view = finder.findRequiredView(source, R.id.id_grid_view1, "field 'gridView1'");
		target.gridView1 = (MyGridView) view;
		view = finder.findRequiredView(source, R.id.id_grid_view2, "field 'gridView2'");
		target.gridView2 = (MyGridView) view;
		view = finder.findRequiredView(source, R.id.id_grid_view3, "field 'gridView3'");
		target.gridView3 = (MyGridView) view;
		// The two click targets get no field, so only their listeners keep a reference to target.
		view = finder.findRequiredView(source, R.id.id_bar_home_logo, "method 'logoClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.logoClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_bar_home_seacher, "method 'seacherClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.seacherClick(p0);
			}
		});
	}

	public static void reset(RemenFragment target)
	{
		target.swipeLayout = null;
		target.imageView1 = null;
		target.imageView2 = null;
		target.imageView3 = null;
		target.gridView1 = null;
		target.gridView2 = null;
		target.gridView3 = null;
	}
}
