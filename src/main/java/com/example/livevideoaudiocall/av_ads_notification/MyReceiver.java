/*
 * Reacts to any broadcast it is registered for by asking AdManager to schedule the notification
 * job with the receiver's context.
 */
package com.example.livevideoaudiocall.av_ads_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AdManager;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AdManager.scheduleNotificationJob(context);
    }
}
