package app.ads.dialog;

import android.os.CountDownTimer;

import app.ads.AdManager;
import app.util.AdLog;

/**
 * Fallback for a Unity load. If unityLoadPending is still true when time runs out, no ready callback
 * claimed the show. In that case movedOn is set to block a late show, and the stored
 * intent is launched.
 */
public class UnityLoadTimer extends CountDownTimer {
    public UnityLoadTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdLog.logLong("loadUnityAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelLoadTimer();
        if (AdManager.unityLoadPending) {
            AdManager.movedOn = true;
            AdManager.launchIntent(FallbackActivityLauncher.currentActivity, FallbackActivityLauncher.currentIntent);
        }
    }
}
