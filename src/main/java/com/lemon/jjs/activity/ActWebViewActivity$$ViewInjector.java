/*
 * Binds the web view and title text of an ActWebViewActivity layout to its fields and routes
 * clicks on the back and share icons to its clickBack and shareClick methods. reset clears the two
 * field references.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ActWebViewActivity$$ViewInjector
{
    /**
     * Each findRequiredView raises an error naming the quoted field or method if its id is
     * missing. The back and share icons get listeners but no fields, so reset does not touch them.
     */
    public static void inject(ButterKnife.Finder finder, final ActWebViewActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
        target.webView = (WebView)view;
        view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
        target.titleView = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_back_icon, "method 'clickBack'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.clickBack(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_iv_share, "method 'shareClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.shareClick(view);
            }
        });
    }

    /**
     * Nulls only webView and titleView; the listeners on the icons still point at the target.
     */
    public static void reset(ActWebViewActivity target)
    {
        target.webView = null;
        target.titleView = null;
    }
}
