/*
 * Timeout for a Unity preload started by FallbackAdLoader.showOnFailAd, which creates it with
 * 30000 ms and 1000 ms ticks; each tick logs the whole seconds left.
 */
package ad.dialog;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import com.common.util.log.AdLog;

public class UnityLoadTimer extends CountDownTimer {
    public final Activity activity;

    public UnityLoadTimer(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AdManager.dismissLoadingDialog();
        AdManager.cancelLoadTimer();
        // Navigates only when showOnFailAd has set useLocalUnity, and sets flowDone so
        // showListener does not navigate again.
        if (BackPressFlow.useLocalUnity) {
            BackPressFlow.flowDone = true;
            BackPressFlow.proceedBack(activity);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdLog.logNumber("loadUnityAd onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
    }
}
