/*
 * Receives Unity Ads readiness and error events, registered by FallbackAdLoader.showOnFailAd while
 * a preload is pending. When placement "video" becomes ready during a preload, it shows the ad
 * with FallbackAdLoader.showListener. An error marks the Unity attempt as failed and continues
 * back navigation.
 */
package ad.dialog;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import com.common.util.log.AdLog;

public class UnityAdsListener implements IUnityAdsExtendedListener {

    public final Activity activity;

    public UnityAdsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsReady(String s) {
        AdLog.logText("onUnityAdsReady: ", s, "AdFailBackButtonAd");
        // unityPreloading is cleared before showing, so a later ready event for the same placement
        // does not show the ad again.
        if (BackPressFlow.unityPreloading && s.equals("video")) {
            BackPressFlow.unityFailed = false;
            BackPressFlow.unityPreloading = false;
            AdManager.dismissLoadingDialog();
            AdManager.cancelLoadTimer();
            UnityAds.show(activity, "video", FallbackAdLoader.showListener);
        }
    }

    @Override
    public void onUnityAdsClick(String s) {
        AdManager.logDebug("AdFailBackButtonAd", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState newState) {
        AdLog.logText("onUnityAdsPlacementStateChanged: ", s, "AdFailBackButtonAd");
    }

    @Override
    public void onUnityAdsStart(String s) {
        AdManager.logDebug("AdFailBackButtonAd", "onUnityAdsStart: ");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        AdLog.logText("onUnityAdsError: ", s, "AdFailBackButtonAd");
        BackPressFlow.unityFailed = true;
        AdManager.dismissLoadingDialog();
        // The timer is cancelled too, so UnityLoadTimer cannot navigate back a second time.
        AdManager.cancelLoadTimer();
        AdManager.logDebug("AdFailBackButtonAd", "isUnityFailAd: " + BackPressFlow.unityFailed);
        BackPressFlow.proceedBack(activity);
    }
}
