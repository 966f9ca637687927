/*
 * Binds the views of an AccountManagerActivity layout to that activity's fields and turns clicks
 * on them into calls to its handler methods. inject looks up each id in the source, stores the
 * view in the matching field, and for the clickable rows attaches a listener that forwards the
 * clicked view to the target. reset drops the field references once the views are no longer
 * needed. The two classes meet only through the package-private fields and public click methods of
 * the activity.
 */
package com.lemon.jjs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class AccountManagerActivity$$ViewInjector
{
    /**
     * ButterKnife.inject(this) in the activity's onCreate reaches this method, so every lookup
     * runs right after setContentView. Each findRequiredView call raises an error naming the
     * quoted field or method if the id is absent, so a layout missing any of these ids fails at
     * inject time rather than later. The single view variable is reused for every lookup, so each
     * listener must be attached before the next lookup overwrites it.
     */
    public static void inject(ButterKnife.Finder finder, final AccountManagerActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.id_tv_title, "field 'titleView'");
        target.titleView = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_rl_account1, "field 'rlAccount1View'");
        target.rlAccount1View = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.id_rl_account2, "field 'rlAccount2View'");
        target.rlAccount2View = (RelativeLayout)view;
        // The three third-party rows both fill a field and get a click listener, which is why the
        // description names a field and a method.
        view = finder.findRequiredView(source, R.id.id_rl_weixin, "field 'weixinView' and method 'weixinViewClick'");
        target.weixinView = (RelativeLayout)view;
        // The anonymous listener captures the final target, so a click always reaches the activity
        // instance that was injected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.weixinViewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_rl_taobao, "field 'taobaoView' and method 'taobaoViewClick'");
        target.taobaoView = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.taobaoViewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_rl_weibo, "field 'weiboView' and method 'weiboViewClick'");
        target.weiboView = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.weiboViewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_account1, "field 'account1View'");
        target.account1View = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_tv_account2, "field 'account2View'");
        target.account2View = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_tv_name1, "field 'name1View'");
        target.name1View = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_tv_name2, "field 'name2View'");
        target.name2View = (TextView)view;
        view = finder.findRequiredView(source, R.id.id_linear_other, "field 'otherView'");
        target.otherView = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.id_tv_msgpsw, "field 'pswView'");
        target.pswView = (TextView)view;
        // The back icon and the password row have no field; only their click listeners are set, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.id_back_icon, "method 'backClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.backClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_rl_psw, "method 'pswClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.pswClick(view);
            }
        });
    }

    /**
     * Only the twelve view fields are nulled; the click listeners stay attached to the views and
     * still hold the target.
     */
    public static void reset(AccountManagerActivity target)
    {
        target.titleView = null;
        target.rlAccount1View = null;
        target.rlAccount2View = null;
        target.weixinView = null;
        target.taobaoView = null;
        target.weiboView = null;
        target.account1View = null;
        target.account2View = null;
        target.name1View = null;
        target.name2View = null;
        target.otherView = null;
        target.pswView = null;
    }
}
