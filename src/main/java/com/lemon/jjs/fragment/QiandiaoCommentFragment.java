/*
 * Shows the comments for one item passed in the launching intent, as a pull-to-refresh list under
 * a header with its image, text and participant count. loadApi fetches a page of comments and
 * hands the header data to the handler, which updates views on the thread that created the
 * fragment. Sending a comment needs a stored member ID, otherwise the login screen opens. The post
 * runs on a new thread, and its outcome returns through the same handler as message 0 or 2. A
 * successful send clears the input and refreshes the list.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.adapter.QiandiaoCommentItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.CommentListItem;
import com.lemon.jjs.model.CommentResult;
import com.lemon.jjs.model.QiandiaoCommentResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QiandiaoCommentFragment extends BaseListFragment{

    private final String mPageName = "QiandiaoCommentFragment";

    @InjectView(R.id.id_et_cotent)
    EditText contentView;

    /**
     * Read from the intent extra "item_object"; its Id keys both the comment query and the send
     * call.
     */
    private QiandiaoItem item;

    private LoadingDialog dialog;

    private TextView commentView;

    private TextView numberView;

    private ImageView imageView;

    /**
     * Written by loadApi off the handler's thread and read by handler message 1; holds the latest
     * page's header data.
     */
    private CommentResult commentResult;

    // what: 0 = sending failed, 1 = header data loaded, 2 = comment sent
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment is detached, and there is then no activity
            // for toasts or image loading.
            if (getActivity() == null) {
                return;
            }
            // Every message dismisses the loading dialog, including header updates, where it may
            // not be showing; hence the isShowing check.
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            switch (msg.what){
                case 0 :
                    Utils.showToastCenter(getActivity(), "评论失败", R.drawable.fail_toast_icon);
                    break;
                case 1 :
                    // Header views are filled only when a result has arrived; with a null result
                    // the message does nothing.
                    if(commentResult != null){
                        commentView.setText(commentResult.Comments);
                        numberView.setText("已有" + commentResult.Users + "人参与评论");
                        Picasso.with(getActivity())
                                .load(commentResult.ImgPath)
                                .placeholder(R.drawable.xx_loading)
                                .into(imageView);
                    }
                    break;
                case 2 :
                    contentView.setText("");
                    // Reloads the list so the comment just sent appears.
                    pullAppendListListener.onRefresh();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter must exist before the base class binds the list to it.
        adapter = new QiandiaoCommentItemAdapter(getActivity());
        getActivity().getActionBar().hide();
        item = getActivity().getIntent().getParcelableExtra("item_object");
        View rootView = inflater.inflate(R.layout.fragment_qiandiao_comment, container, false);
        ButterKnife.inject(this, rootView);
        dialog = new LoadingDialog(getActivity());
        // Pan mode keeps the bottom input field visible above the soft keyboard instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.view_qiandiaocomment_headview, null);
        imageView = (ImageView) view.findViewById(R.id.id_iv_image);
        commentView = (TextView) view.findViewById(R.id.id_tv_comment);
        numberView = (TextView) view.findViewById(R.id.id_tv_number);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Keeps a 620:330 aspect ratio for the header image; with a screen width of 1080 the
        // height is 1080*330/620 = 574 after integer division.
        param.height = AppContext.screenWidth * 330 / 620;
        imageView.setLayoutParams(param);
        // The empty header goes in before the content header, so it sits above it at the top of
        // the list.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.addHeaderView(view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load once the base class has set up its views and listener.
        pullAppendListListener.onRefresh();
    }

    @Override
    public List<CommentListItem> loadApi() {
        List<CommentListItem> list = null;
        try {
            // The page counter is sent as a string. If item is null, the NullPointerException is
            // caught below and the method returns null.
            QiandiaoCommentResult result = RestClient.getInstance().getJjsService().getQiandiaoCommentResult(page + "", item.Id);
            // Any code other than 1 leaves list null and sends no header update.
            if(result.code == 1){
                commentResult = result.result;
                handler.sendEmptyMessage(1);
                list = result.result.List;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View v){
        getActivity().finish();
    }

    @OnClick(R.id.id_tv_send)
    public void sendClick(View v){
        // With no member ID, the user is sent to login with flag 2 and nothing is posted.
        if(Utils.isEmpty(Utils.getMemberId(getActivity()))){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        }else{
            final String content = contentView.getText().toString();
            // Empty content only shows a toast; no dialog, no thread.
            if(!Utils.isEmpty(content)){
                dialog.show();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // The network call runs on a plain thread, so every result reaches the
                            // UI only through handler messages.
                            Result result = RestClient.getInstance().getJjsService().sendQiandiaoComment(Utils.getMemberId(getActivity()), content, item.Id);
                            if(result.code == 1){
                                handler.sendEmptyMessage(2);
                            }else{
                                handler.sendEmptyMessage(0);
                            }
                        }catch (Exception e){
                            // Any exception, including a network error, is reported the same way
                            // as a non-1 result code.
                            handler.sendEmptyMessage(0);
                        }
                    }
                };
                new Thread(runnable).start();
            }else{
                Utils.showToastCenter(getActivity(), "评论内容不能为空", R.drawable.fail_toast_icon);
            }
        }
    }
}
