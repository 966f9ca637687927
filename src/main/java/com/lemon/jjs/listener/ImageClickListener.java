/*
 * Click handler that sends a user with no stored member id to LoginActivity with flag 2. Otherwise
 * it opens the item detail through AppContext, using the open iid and goods name.
 */
package com.lemon.jjs.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.utils.Utils;

public class ImageClickListener implements View.OnClickListener {
    public static final String TAG = ImageClickListener.class.getSimpleName();
    private Context context;
    private String openIid;
    private String goodsName;

    public ImageClickListener(Context context,String openIid,String goodsName){
        this.context = context;
        this.openIid = openIid;
        this.goodsName = goodsName;
    }

    @Override
    public void onClick(View view){
        if(Utils.isEmpty(Utils.getMemberId(context))){
            Intent intent = new Intent(context,LoginActivity.class);
            intent.putExtra("flag", 2);
            context.startActivity(intent);
        }else{
            // The cast requires that the constructor received an Activity as its context; any
            // other Context type throws ClassCastException here.
            AppContext.showTaokeDetail((Activity) context,openIid,goodsName);
        }
    }
}
