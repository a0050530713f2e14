package ad.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.launchIntent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import app.util.AdLog;

/**
 * Timeout for a pending Unity load started by BackupAdLoader. Every tick only logs the whole
 * seconds left.
 */
public class UnityLoadTimer2 extends CountDownTimer {

    public final Activity activity;
    public final Intent intent;

    public UnityLoadTimer2(long startTime, long interval, Activity activity, Intent intent) {
        super(startTime, interval);

        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        AdLog.logLong("loadUnityAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
        cancelLoadTimer();
        // Moves on only if unityLoadPending is still set, meaning UnityAdsListener2 has not shown the
        // ad. movedOn is set first, so a later ready callback does not show it.
        if (unityLoadPending) {
            movedOn = true;
            launchIntent(activity, intent);
        }

    }
}
