/*
 * A JobService that, while its job runs, polls every five seconds to turn a stored list of hourly
 * time slots into local notifications. Each tick first moves the RESET_DATE preference on to today
 * and, on a new day, clears the noti_done flag of every TIME_SLOT entry. Then, only when
 * IS_NOTIFICATION is "1", it marks the first open slot that covers the current hour as done,
 * banking it as a pending count if the screen is off. While the screen is on it posts one
 * notification per pending count, or one if there are none, through showNotification.
 */
package com.example.livevideoaudiocall.av_ads_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.ads.AdManager;

import com.example.livevideoaudiocall.vc_trendingapp.SplashActivity;

import io.agora.rtc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends JobService {
    /**
     * Pool that runs the five-second polling task; assigned in onStartJob and shut down in
     * onStopJob.
     */
    private ScheduledExecutorService scheduler;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("NotificationService", "--------------------------- onStartJob ---------------------------------------");
        // The task runs at once and then every 5 seconds on its own pool. Returning true below
        // tells JobScheduler the work is still running; onStopJob shuts the pool down.
        scheduler = Executors.newScheduledThreadPool(5);
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {
                        Date currentTime = new Date();
                        Log.e("NotificationService", "onStartJob: " + new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(currentTime));
                        Context context = getApplicationContext();
                        // Day-level key built from day, month abbreviation and year; two ticks on
                        // the same calendar day give equal strings, which is how a new day is
                        // detected below.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

                        // On first run RESET_DATE is missing and reads as "0", so today is stored;
                        // the first day therefore never triggers a slot reset.
                        if (context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("RESET_DATE", "0").equals("0")) {
                            String resetDate = sdf.format(Calendar.getInstance().getTime());
                            AdManager.saveStringPref(context, "RESET_DATE", resetDate);
                        }

                        // Read again after the possible write above; the length check skips the
                        // comparison when the stored value is empty.
                        String resetDate = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("RESET_DATE", "0");
                        if (resetDate != null && resetDate.length() > 0) {
                            String newDate = sdf.format(Calendar.getInstance().getTime());
                            // Same day: slots keep their noti_done flags, so each slot fires at
                            // most once per day.
                            if (newDate.equals(resetDate)) {
                                AdManager.logDebug("AdsCallMethod", "isRestAllSlot: false");
                            } else {
                                // Day changed: the new day is stored first, then every slot's
                                // noti_done is cleared so all slots can fire again today.
                                String resetDateNew = sdf.format(Calendar.getInstance().getTime());
                                AdManager.saveStringPref(context, "RESET_DATE", resetDateNew);
                                AdManager.logDebug("AdsCallMethod", "isRestAllSlot: true");

                                //reset success reset all slot
                                try {
                                    // TIME_SLOT holds a JSON array of slot objects; a missing
                                    // preference parses as "[]" and nothing is written back. A
                                    // malformed string throws JSONException, which is logged and
                                    // leaves the stored slots unchanged.
                                    JSONArray jsonArray = new JSONArray(context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("TIME_SLOT", "[]"));
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                                            jsonObject.put("noti_done", false);
                                            // put(i, ...) writes the same object back to the same
                                            // index; it was already changed in place.
                                            jsonArray.put(i, jsonObject);
                                            AdManager.logDebug("AdsCallMethod", "resetAllNotificationSlot: " + i + "   " + jsonObject.optBoolean("noti_done"));
                                        }
                                        AdManager.saveStringPref(context, "TIME_SLOT", jsonArray.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Everything below runs only when IS_NOTIFICATION equals "1"; a missing
                        // value defaults to "" and turns notifications off for this tick.
                        if (AdManager.getStringPref(NotificationService.this.getApplicationContext(), "IS_NOTIFICATION", "").equals("1")) {
                            PowerManager pm = (PowerManager) NotificationService.this.getSystemService(Context.POWER_SERVICE);
                            // This sample of the screen state decides the final display step; a
                            // second sample is taken for each matching slot below.
                            boolean isScreenOn = pm.isScreenOn();

                            context = getApplicationContext();
                            // true when a slot was just marked done, or a done slot has pending notifications while the screen is on
                            boolean isAnyTimeSlot = false;
                            try {
                                int currentHour = AdManager.currentHour24();
                                JSONArray jsonArray = new JSONArray(context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("TIME_SLOT", "[]"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    float fromHour = (float) jsonObject.optDouble("fromhour");
                                    float toHour = (float) jsonObject.optDouble("tohour");
                                    // Whole 24-hour values are compared with fractional bounds,
                                    // inclusive at both ends: with fromhour 9 and tohour 11, hours
                                    // 9, 10 and 11 match. A missing bound reads as NaN from
                                    // optDouble, so that slot never matches.
                                    if (currentHour >= fromHour && currentHour <= toHour) {

                                        boolean isScreenOnNew = false;
                                        PowerManager pmNew = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                                        if (pmNew.isScreenOn()) isScreenOnNew = true;

                                        // First matching slot not yet done: it is marked done and
                                        // saved, and the scan stops. With the screen off the event
                                        // is banked, e.g. a pending count of 2 becomes 3, to be
                                        // shown once the screen is on.
                                        if (!jsonObject.optBoolean("noti_done")) {
                                            int pendingCount = AdManager.getPendingCount(context);
                                            if (!isScreenOnNew) {
                                                pendingCount++;
                                                AdManager.savePendingCount(context, pendingCount);
                                                AdManager.logDebug("AdsCallMethod", "add pendingCount: " + pendingCount);
                                            }
                                            jsonObject.put("noti_done", true);
                                            jsonArray.put(i, jsonObject);
                                            AdManager.saveStringPref(context, "TIME_SLOT", jsonArray.toString());
                                            isAnyTimeSlot = true;
                                            break;
                                        } else {
                                            // A slot already done still sets isAnyTimeSlot when
                                            // the screen is on and notifications are pending, so
                                            // banked ones appear during that slot's hours; the
                                            // loop keeps scanning in this case.
                                            int pendingCount = AdManager.getPendingCount(context);
                                            if (isScreenOnNew && pendingCount > 0) isAnyTimeSlot = true;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String customTabPackageName = "android.intent.action.VIEW";
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            Intent intent = new Intent(customTabPackageName);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);

                            // Nothing is posted while the first sample saw the screen off. With 3
                            // pending, three notifications are posted and the count is reset to 0;
                            // with 0 pending, one is posted for the slot just marked done.
                            if (isAnyTimeSlot) {
                                int newCount = AdManager.getPendingCount(NotificationService.this.getApplicationContext());
                                if (isScreenOn) {
                                    if (newCount > 0) {
                                        for (int i = 0; i < newCount; i++) {
                                            showNotification(NotificationService.this.getApplicationContext());
                                        }
                                        AdManager.savePendingCount(NotificationService.this.getApplicationContext(), 0);
                                    } else {
                                        showNotification(NotificationService.this.getApplicationContext());
                                    }
                                }
                            }
                        }

                    }
                }, 0, 5, TimeUnit.SECONDS);
        // Returning true tells JobScheduler the work goes on in the background; polling continues
        // until onStopJob shuts the pool down.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("NotificationService", "onStopJob: ");
        // shutdownNow interrupts a running tick and cancels later ones; returning true asks
        // JobScheduler to reschedule the job.
        scheduler.shutdownNow();
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.e("NotificationService", "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("NotificationService", "in onUnbind");
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Posts one high-importance notification on channel "222" that opens SplashActivity, titled
     * with the app_name string and showing AdManager's notification text. On Android O and later
     * the channel is created first; creating an existing channel with the same settings changes
     * nothing. Each call uses a random id from 0 to 897, so repeated calls usually add separate
     * notifications rather than replace one, though ids can collide.
     */
    public void showNotification(Context context) {
        PendingIntent contentIntent = null;
        try {
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 101 with FLAG_UPDATE_CURRENT means all these notifications share one
            // PendingIntent for the same launch intent.
            contentIntent = PendingIntent.getActivity(context, 101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationChannel mChannel;
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                mChannel = new NotificationChannel("222", "my_channel", NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "222");
            mBuilder.setContentTitle(getResources().getString(R.string.app_name));
            mBuilder.setAutoCancel(true);
            mBuilder.setContentText(AdManager.getNotificationText(getApplicationContext()));
            mBuilder.setSmallIcon(com.calling.livevideocall.randomvideocall.R.drawable.app_icon);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setPriority(1);
            mBuilder.setContentIntent(contentIntent);
            int n = new Random().nextInt(898);
            mNotificationManager.notify(n, mBuilder.build());
        } catch (Resources.NotFoundException e) {
            Log.e("NotificationService", "showNotification: " + e.getMessage());
        }
    }
}
