/*
 * Shows a paged list of the member's comments; when one is tapped, it fetches the related activity
 * and opens it in a screen chosen by its template. onCreateView creates the adapter and loading
 * dialog and adds a spacer header. onViewCreated triggers the first refresh, after which the base
 * class calls loadApi per page. itemClick maps the tapped row to a comment and calls
 * getQiandiaoData, which fetches on a new thread and posts the dialog dismissal and navigation
 * back through handler.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.QiandiaoWebViewActivity;
import com.lemon.jjs.adapter.CommentItemAdapter;
import com.lemon.jjs.model.QiandiaoCommentItem;
import com.lemon.jjs.model.QiandiaoCommentListResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.QiandiaoPushResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;

public class ShareCommentFragment extends BaseListFragment {
    private LoadingDialog dialog;
    private final String mPageName = "ShareCommentFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new CommentItemAdapter<Object>(getActivity());
        getActivity().getActionBar().hide();
        // Pan mode shifts the window to keep the focused view visible when the soft keyboard
        // opens, instead of resizing it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.inject(this, view);
        dialog = new LoadingDialog(getActivity());
        dialog.setLoadText("请稍等...");
        View emptyView = inflater.inflate(R.layout.empty_head_view,null);
        listView.addHeaderView(emptyView);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }
    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        getActivity().finish();
    }

    @Override
    public Object loadApi() {
        try {
            QiandiaoCommentListResult qiandiaoCommentListResult =  RestClient.getInstance()
                    .getJjsService().qiandiaoCommentList(Utils.getMemberId(getActivity()),page+"");
            // Only a code 1 response with a non-null list is returned; other codes and any
            // exception give null.
            if(qiandiaoCommentListResult.code ==1 && qiandiaoCommentListResult.result !=null){
                return qiandiaoCommentListResult.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @OnItemClick(R.id.id_list_view)
    public void itemClick(int position) {
        // position 0 is the empty header view
        try{
            // Subtracting one skips the header row. Any exception from the lookup or cast is
            // swallowed, so the tap then does nothing.
            QiandiaoCommentItem temp = (QiandiaoCommentItem) adapter.getItem(position-1);
            getQiandiaoData(temp.ActId);
        }catch (Exception e){

        }
    }
    public void getQiandiaoData(final String actId){
        // The dialog is shown before the thread starts, and both the success path and the
        // exception path dismiss it on the handler.
        dialog.show();
        Thread taskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final QiandiaoPushResult result = RestClient.getInstance().getJjsService()
                            .getQiandiaoPushResult(actId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The isShowing check skips the dismiss when the dialog is already
                            // closed.
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            if(result != null && result.code == 1 && result.result != null){
                                QiandiaoItem item = result.result.Info;
                                if (item != null) {
                                    // Template "7" opens the web view. Otherwise ActType "2" opens
                                    // the web view, and anything else opens the model screen with
                                    // the template id as an int. For example, TempletId "3" with
                                    // ActType "1" opens QiandiaoModelActivity with home_model_id
                                    // 3.
                                    if ("7".equals(item.TempletId)) {
                                        Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                                        intent.putExtra("item_object",item);
                                        startActivity(intent);

                                    }else{
                                        if ("2".equals(item.ActType)) {
                                            Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                                            intent.putExtra("item_object",item);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), QiandiaoModelActivity.class);
                                            intent.putExtra("home_model_id", Integer.parseInt(item.TempletId));
                                            intent.putExtra("item_object",item);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // On any failure only the dialog is dismissed; no screen opens and no message
                    // is shown.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    });
                }

            }
        });
        taskThread.start();

    }
}
