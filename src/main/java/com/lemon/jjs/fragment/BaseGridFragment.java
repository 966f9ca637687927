/*
 * Grid variant of the list base. It registers its GridView as the AbsListView before the parent's
 * setup runs, and adds a favourite action for grid items. addFav checks for a logged-in member,
 * calls the favourites service on a new thread, and posts every toast and icon change back through
 * handler. addActionBar swaps the activity's action bar for a custom back bar.
 */
package com.lemon.jjs.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.AddFavInterface;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

public abstract class BaseGridFragment<T extends ItemAdapter> extends BaseAbsListFragment implements AddFavInterface {

    public static final String TAG = BaseGridFragment.class.getSimpleName();

    @InjectView(R.id.id_grid_view)
    GridView gridView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must come before super.onViewCreated, which sets the adapter and scroll listener on
        // whichever AbsListView is registered.
        setAbsListView(gridView);
        super.onViewCreated(view, savedInstanceState);
    }

    public void addActionBar() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_back_actionbar, null);
        getActivity().getActionBar().setCustomView(view);
        // setDisplayOptions replaces every display flag, so only the custom view stays visible.
        // The inflated bar gets no click handlers here.
        getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActivity().getActionBar().setDisplayShowCustomEnabled(true);
    }

    @Override
    public void addFav(final ImageView imageView, final GoodsItem goodsItem) {

        final String memberId = Utils.getMemberId(getActivity());
        // Without a member id the user only sees a login toast, and no request is made.
        if (Utils.isEmpty(memberId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Utils.showToastCenter(getActivity(), "收藏请先登录", R.drawable.fail_toast_icon);
                }
            });
            return;
        }

            // Runs the service call off the calling thread. Each tap starts a separate thread and
            // a separate request.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                    final Result result = RestClient.getInstance().getSysService().addFav(memberId, goodsItem.goodsId, "3", AppContext.deviceId);
                    // A null result throws here, and the catch block reports it as an exception
                    // toast.
                    Log.i(TAG, result.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1 counts as success, and only then does the star icon turn
                            // red. Any other code shows the server's msg.
                            if (result.code == 1) {
                                Utils.showToastCenter(getActivity(), "收藏成功", R.drawable.success_toast_icon);
                                imageView.setImageResource(R.drawable.star_red);
                            } else {
                                Utils.showToastCenter(getActivity(), "收藏失败:" + result.msg, R.drawable.fail_toast_icon);
                            }
                        }
                    });
                    } catch (Exception e) {
                        // Any exception from the service call lands here, and its message is
                        // posted to handler just as results are.
                        e.printStackTrace();
                        final String errorMsg = e.getMessage();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.showToastCenter(getActivity(), "收藏异常:" + errorMsg, R.drawable.fail_toast_icon);
                            }
                        });
                    }
                }
            };

            new Thread(task).start();

    }
}
