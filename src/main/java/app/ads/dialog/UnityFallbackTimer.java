package app.ads.dialog;

import static app.ads.AdManager.bannerShowing;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.fullscreenShowing;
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
        if (bannerShowing) {
            fullscreenShowing = true;
            launchIntent(activity, intent);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdLog.logLong("loadUnityAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
    }
}
