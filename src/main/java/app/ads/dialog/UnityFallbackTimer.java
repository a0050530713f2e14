/*
 * Limits how long a pending Unity load may take. If no ready event has cleared unityLoadPending by
 * the end, it launches the stored intent and sets movedOn, so a late ready event in
 * UnityAdsCallback does not show the ad.
 */
package app.ads.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.launchIntent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import app.util.AdLog;

public class UnityFallbackTimer extends CountDownTimer {
    public final Intent intent;
    public final Activity activity;

    public UnityFallbackTimer(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
        cancelLoadTimer();
        // A cleared flag means the ready path has already taken over, so the timer does nothing
        // more.
        if (unityLoadPending) {
            movedOn = true;
            launchIntent(activity, intent);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdLog.logLong("loadUnityAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
    }
}
