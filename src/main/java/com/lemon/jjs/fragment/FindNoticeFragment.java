/*
 * Shows AppContext.shakeCount in a formatted text when the view is created. loadApi fetches
 * find-page data for a province, city and district on a background thread. It hands the outcome to
 * the handler as code 1 with the result, or code 0.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.FindDataResult;
import com.lemon.jjs.service.RestClient;

/**
 * 发现页摇一摇的界面
 */
public class FindNoticeFragment extends Fragment {
    
    public static final String TAG = FindNoticeFragment.class.getSimpleName();
    
    @InjectView(R.id.id_notice_number)
    TextView numberView;
    @InjectView(R.id.id_notice_image)
    ImageView picView;
    
    public static FindNoticeFragment newInstance() {
        
        FindNoticeFragment fragment = new FindNoticeFragment();
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_find_notice, container, false);
        ButterKnife.inject(this, rootView);
        
        // shake_number_text is a format string, filled once with the current shakeCount; nothing
        // in this class sets the text again.
        numberView.setText(String.format(getString(R.string.shake_number_text), AppContext.shakeCount));
        
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        
    }
    
    private void initDataView() {
        
        
    }
    
    /**
     * 按省、市、区加载发现页数据
     * 
     * @param province
     * @param city
     * @param district
     */
    public void loadApi(final String province,final String city,
            final String district) {
        // The call runs off the UI thread. A result code other than 1 and any exception, including
        // a null result, both become code 0.
        Runnable task = new Runnable() {
            
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    FindDataResult result = RestClient.getInstance()
                            .getJjsService().getFindData(province, city, district);

                    if(result.code == 1){
                        msg.what = 1;
                        msg.obj = result.result;
                    }else{
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                }
                // Sent after the try, so every path, success or failure, produces exactly one
                // message.
                handler.sendMessage(msg);
            }
            
        };
        
        new Thread(task).start();
    }
    
    /**
     * Bound to the thread that creates the fragment, which is where the views live. Code 0 is
     * received without any action.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    
                    break;
                case 1:
                    initDataView();
                    break;
            }
        };
    };
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
}
