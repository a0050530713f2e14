/*
 * An unbound started service that asks AdManager to schedule the notification job when it is
 * created and asks the system to recreate it after it is killed. When its task is swiped away, it
 * starts a five-thread scheduler that calls startService on itself at once and then every second,
 * so onCreate runs again whenever the service had been destroyed.
 */
package com.example.livevideoaudiocall.av_ads_notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.ads.AdManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DataFlairService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed for memory,
        // which runs onCreate and reschedules the job.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Log.e("DataFlairService", "---------------------- :onCreate:restart job from service: --------------------");
        AdManager.scheduleNotificationJob(getApplicationContext());
    }

    @Override
    public void onRebind(Intent intent) {
        Log.e("DataFlairService", "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("DataFlairService", "in onUnbind");
        return true;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {
                        startService(new Intent(getApplicationContext(), DataFlairService.class));
                    }
                }, 0, 1, TimeUnit.SECONDS);
    }
}
