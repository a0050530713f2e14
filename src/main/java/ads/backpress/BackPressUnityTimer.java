/*
 * Timeout for the Unity preload path, started by loadNextAd with 30 seconds: when it runs out it
 * closes the loading dialog and, if a preload was requested, marks the flow finished and goes
 * back; ticks only log.
 */
package ads.backpress;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;

public class BackPressUnityTimer extends CountDownTimer {

    public final Activity activity;

    public BackPressUnityTimer(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelLoadTimer();
        if (BackPressFlow.preloadRequested) {
            BackPressFlow.flowFinished = true;
            BackPressFlow.proceedBack(activity);
        }
    }

    public void onTick(long millisUntilFinished) {
        Log.d("LoadBackButtonDialogAd", "loadUnityAd onTick: " + millisUntilFinished / 1000);
    }

}
