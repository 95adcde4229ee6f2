/*
 * Handles broadcasts from the JPush SDK: it stores the registration ID, opens HandlerLinkActivity
 * when a notification is tapped, and forwards received notifications and custom messages to
 * JPushHelper. Each action is matched by its exact string, and intents without extras are dropped.
 */
package com.dallera.lzh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.ui.activity.HandlerLinkActivity;
import com.dallera.lzh.utils.JPushHelper;

public class MsgOpenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent == null ? null : intent.getAction();
        Bundle bundle = intent == null ? null : intent.getExtras();

        // A missing intent, or one without extras, is ignored because every branch reads from the
        // bundle.
        if (bundle == null) {
            return;
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            CacheStore.put("push_id", bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            Intent i = new Intent(context, HandlerLinkActivity.class);
            i.putExtras(bundle);
            // The receiver's context is not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {

            JPushHelper.saveDealMessageFromIntent(intent);
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            JPushHelper.onPushMessageReceived(context,extras);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            JPushHelper.onPushMessageReceived(context,message);
        }

    }
}
