/*
 * Times out the Unity preload started in showOnFailAd. Each tick logs the whole seconds left, and
 * on finish it closes the loading dialog and, when unityLocal is set, marks actionDone and goes
 * back from the stored activity.
 */
package ads.backpress;

import android.app.Activity;
import android.os.CountDownTimer;

import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.BackPressFlow.actionDone;
import static app.ads.BackPressFlow.proceedBack;
import static app.ads.BackPressFlow.unityLocal;
import static app.log.AdLog.logTick;

public class UnityLoadTimer extends CountDownTimer {

    public final Activity activity;

    public UnityLoadTimer(long startTime, long interval, Activity activity) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
        cancelLoadTimer();
        if (unityLocal) {
            actionDone = true;
            proceedBack(activity);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the milliseconds, so 15400 ms logs 15.
        logTick("loadUnityAd onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
    }
}
