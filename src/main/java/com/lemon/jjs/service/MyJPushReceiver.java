/*
 * Logs the action of every broadcast delivered to this receiver under a fixed debug tag and takes
 * no further action on the intent.
 */
package com.lemon.jjs.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

    }

}
