/*
 * Binds SaleListFragment after running the staggered-grid base binder. It sets the title view,
 * sends back clicks to backClick, and sends grid item clicks to onItemClick with only the
 * position. reset clears the title after the base reset.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class SaleListFragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder,
			final SaleListFragment target, Object source)
	{
		BaseStaggerdGridFragment$$ViewInjector.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
		target.titleView = (TextView) view;
		view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.backClick(p0);
			}
		});
		// The grid is looked up again only to attach this listener. The cast requires that view to
		// be an AdapterView.
		view = finder.findRequiredView(source, R.id.id_grid_view, "method 'onItemClick'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
			{
				target.onItemClick(p2);
			}
		});
	}

	public static void reset(SaleListFragment target)
	{
		BaseStaggerdGridFragment$$ViewInjector.reset(target);
		target.titleView = null;
	}
}
