/*
 * Shows a prompt with a login button; tapping it opens LoginActivity with flag 1 and finishes the
 * hosting activity.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;

/**
 * 降价通知：未登录且本地没有关注商品时显示，提示登录
 */
public class PriceNoticeNoLoginFragment extends Fragment {

    public PriceNoticeNoLoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pricenotice_nologin, container, false);
        view.findViewById(R.id.id_pricenotice_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLogin(v);
            }
        });
        return view;
    }

    public void clickLogin(View view) {
        // 登录成功后LoginActivity按flag 1打开价格提醒页面
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
        // Needs the fragment to be attached, since getActivity() is used directly; finishing
        // removes this screen, so going back from login does not return here.
        getActivity().finish();
    }
}
