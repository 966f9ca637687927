/*
 * Binds the search detail activity's views by resource id into its fields and routes taps on the
 * care, back, share and comment views to the matching activity methods. reset clears the field
 * references again. inject must run after the activity's layout is set, because every lookup is
 * required and the finder fails when a view id is absent.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoSearchWebViewActivity$$ViewInjector
{
	/**
	 * Each listener captures target, so every tap calls into the same activity instance. The local
	 * view variable is reused for each lookup in turn.
	 */
	public static void inject(ButterKnife.Finder finder, final QiandiaoSearchWebViewActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
		target.webView = (WebView) view;
		view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
		target.titleView = (TextView) view;
		view = finder.findRequiredView(source, R.id.id_tv_care, "field 'careView' and method 'careClick'");
		target.careView = (TextView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.careClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_line_view, "field 'lineView'");
		target.lineView = view;
		view = finder.findRequiredView(source, R.id.id_linear_tab, "field 'tabView'");
		target.tabView = (LinearLayout) view;
		// The back, share and comment views are looked up only to attach listeners and are not
		// kept in fields.
		view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.clickBack(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_tv_share, "method 'shareClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.shareClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_tv_comment, "method 'commentClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.commentClick(p0);
			}
		});
	}

	/**
	 * Only the five view fields are nulled; listeners already attached to the views stay in place.
	 */
	public static void reset(QiandiaoSearchWebViewActivity target)
	{
		target.webView = null;
		target.titleView = null;
		target.careView = null;
		target.lineView = null;
		target.tabView = null;
	}
}
