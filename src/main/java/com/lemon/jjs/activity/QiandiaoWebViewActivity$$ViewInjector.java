/*
 * Binds the activity's web view, title, care and tab views by resource id and routes taps on the
 * care, back, share and comment views to its matching methods. reset nulls the four stored fields.
 * inject must follow setting the layout, because every lookup is required.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QiandiaoWebViewActivity$$ViewInjector
{
	/**
	 * Each listener captures target, so every tap calls into the activity instance passed here.
	 */
	public static void inject(ButterKnife.Finder finder, final QiandiaoWebViewActivity target, Object source)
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
		view = finder.findRequiredView(source, R.id.id_linear_tab, "field 'tabView'");
		target.tabView = (LinearLayout) view;
		// Back, share and comment are looked up only to attach listeners and are not stored.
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
	 * Listeners stay attached to the views; only the field references are cleared.
	 */
	public static void reset(QiandiaoWebViewActivity target)
	{
		target.webView = null;
		target.titleView = null;
		target.careView = null;
		target.tabView = null;
	}
}
