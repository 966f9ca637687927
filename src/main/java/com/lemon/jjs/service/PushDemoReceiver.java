/*
 * Turns custom push messages into a status-bar notification that opens StartActivity. onReceive
 * accepts only extras whose "action" int is 10001 and passes the decoded "payload" bytes to
 * notification. That method parses them as a JSON object, copies searchkey, jump and url into
 * static fields on AppContext, and posts the notification. An exception anywhere in notification
 * ends it silently, and AppContext fields assigned before the failure keep their new values.
 */
package com.lemon.jjs.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.context.AppContext;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 重写推送 根据自己需求跳
 */
public class PushDemoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        switch (bundle.getInt("action")) {
            case 10001:
                // 自定义消息不会展示在通知栏,完全要开发者写代码去处理
                byte[] bytes = bundle.getByteArray("payload");
                if (bytes != null) {
                	// The bytes are decoded with the platform default charset.
                	String json = new String(bytes);
                	notification(context,json);
               }
                break;
        }
	}
	
	/**
	 * 自定义消息
	 * 
	 * @param context
	 * @param json
	 */
	private void notification(Context context,String json) {
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject data = (JSONObject) jsonParser.nextValue();
			// The value is discarded, but getString throws when "type" is missing, so such a
			// message posts nothing and changes no AppContext field.
			data.getString("type");
			AppContext.searchKey = data.getString("searchkey");
			AppContext.jump=data.getString("jump");
			AppContext.url=data.getString("url");
			String Title = data.getString("Title");
			String Content = data.getString("Content");
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.logo, Title,
					System.currentTimeMillis());
			Intent activityIntent = new Intent(context, StartActivity.class);
			activityIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every message
			// instead of creating a new one each time.
			PendingIntent contentItent = PendingIntent.getActivity(context,
					0, activityIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, Title, Content,
					contentItent);
			// Plain assignment replaces any earlier flags; auto-cancel removes the notification
			// once it is tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			// 通知声音使用自定控铃声android.resource://
			notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.office);
			// The fixed id 1 makes each new message replace the previous notification rather than
			// adding another.
			notificationManager.notify(1, notification);
			
		} catch (Exception e) {
			
		}
	}


}
