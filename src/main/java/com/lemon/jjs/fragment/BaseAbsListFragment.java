/*
 * Shared base for fragments that show an adapter in a scrolling AbsListView, with pull-to-refresh
 * and paging as the list scrolls. A subclass passes its list view to setAbsListView and assigns
 * adapter before onViewCreated runs. That method then installs one PullAppendListListener as both
 * the refresh listener and the scroll listener, and may wrap the adapter in a swing-in animation.
 * updateArgs and resetArgs move the page counter forward or back to the start.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.listener.PullAppendListListener;
import com.lemon.jjs.model.Constants;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

public class BaseAbsListFragment<T extends ItemAdapter> extends BaseFragment {


    /**
     * Must be assigned by a subclass before onViewCreated, because it is handed to the listener
     * and to the animation wrapper there.
     */
    protected T adapter;


    /*** 滑动的View和动画**/
    private AbsListView absListView;
    /**
     * When true, onViewCreated wraps adapter in SwingBottomInAnimationAdapter. Set it false before
     * onViewCreated to bind adapter directly.
     */
    protected boolean supportAnimation = true;
    @InjectView(R.id.id_progress_bar)
    ProgressBar progressBar;
    public PullAppendListListener pullAppendListListener;

    // 下拉刷新的时候转为第一页，其后转为增长
    protected int page = Constants.START_PAGE;

    public void setAbsListView(AbsListView absListView) {
        this.absListView = absListView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        refreshLayout.setEnabled(false);

        pullAppendListListener = new PullAppendListListener(this, refreshLayout, progressBar, handler, adapter);
        // Replaces the RefreshListener that BaseFragment.onViewCreated installed, because
        // SwipeRefreshLayout keeps only one refresh listener.
        refreshLayout.setOnRefreshListener(pullAppendListListener);

        if (supportAnimation == true) {
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(adapter);
            // The wrapper needs the list view so it can animate rows as they first appear.
            swingBottomInAnimationAdapter.setAbsListView(absListView);
            swingBottomInAnimationAdapter.getViewAnimator().setInitialDelayMillis(Constants.ANIMATION_DELAY_MILLIS);
            absListView.setAdapter(swingBottomInAnimationAdapter);
        } else {
            absListView.setAdapter(adapter);
        }

        absListView.setOnScrollListener(pullAppendListListener);

    }

    /**
     * Starting from START_PAGE, the first call gives START_PAGE + 1, the second START_PAGE + 2,
     * and so on.
     */
    @Override
    public void updateArgs() {
        page++;
    }

    @Override
    public void resetArgs() {
        page = Constants.START_PAGE;
    }
}
