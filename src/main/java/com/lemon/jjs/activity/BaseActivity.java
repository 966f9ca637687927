/*
 * Base FragmentActivity that wires a SwipeRefreshLayout to a RefreshListener, which shares this
 * activity's handler, and supplies empty ApiInterface callbacks. onCreate calls initRefreshLayout
 * but never injects views, so refreshLayout must already be injected when BaseActivity.onCreate
 * runs.
 */
package com.lemon.jjs.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ActionbarHolder;
import com.lemon.jjs.listener.ApiInterface;
import com.lemon.jjs.listener.RefreshListener;

public class BaseActivity extends FragmentActivity implements ApiInterface{

	public final static String TAG=BaseActivity.class.getSimpleName();
	
	protected ActionbarHolder actionbarHolder;
	
	protected Handler handler=new Handler();
	
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout refreshLayout;
	
    protected RefreshListener refreshListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initRefreshLayout();
	}
	
	protected void initRefreshLayout(){
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// The listener receives this activity as its ApiInterface, so an override of these
		// callbacks changes what a pull-to-refresh triggers.
		refreshListener=new RefreshListener(this, refreshLayout, handler);
		refreshLayout.setOnRefreshListener(refreshListener);
	}
	
	/**
	 * 添加actionBar
	 */
	public void addActionbar(){
		// Inflated with no parent, then installed as the action bar's custom view, with the custom
		// view as the only display option.
		View actionbarView=LayoutInflater.from(this).inflate(R.layout.view_activity_actionbar, null);
		actionbarHolder=new ActionbarHolder(this, actionbarView);
		getActionBar().setCustomView(actionbarView);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setDisplayShowCustomEnabled(true);
	}
	
	@Override
	public void updateArgs() {
	}
	
	@Override
	public Object loadApi() {
		try {
			// The default blocks the calling thread for three seconds and then returns null; an
			// override replaces both.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void afterLoadApi() {
		
	}

	@Override
	public void resetArgs() {
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int res=item.getItemId();
		// The action bar's home item closes the activity, and every other item falls through to
		// super.
		if(res==android.R.id.home){
			finish();
			return true;
		}else{
			return super.onOptionsItemSelected(item);
		}
	}
	
	
}
