/*
 * Reacts to Unity initialization events for the preload path. When "video" becomes ready while a
 * preload is pending, it shows the ad through the shared unityShowListener. On an error it either
 * hands the stored network to FallbackAdLoader or marks Unity as failed and goes back.
 */
package ads.backpress;

import android.app.Activity;

import ad.dialog.FallbackAdLoader;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import static ads.backpress.AdFallbackLoader.unityShowListener;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.isFullscreenEnabled;
import static app.ads.AdManager.logDebug;
import static app.ads.BackPressFlow.proceedBack;
import static app.ads.BackPressFlow.unityFailed;
import static app.ads.BackPressFlow.unityPreloading;
import static app.log.AdLog.logMessage;

/**
 * Handles the Unity init and load started in showOnFailAd. network is the failed network passed to
 * FallbackAdLoader on error.
 */
public class UnityFallbackListener implements IUnityAdsExtendedListener {

    public final Activity activity;
    public final String network;
    public UnityFallbackListener(Activity activity, String network) {
        this.activity = activity;
        this.network = network;
    }

    @Override
    public void onUnityAdsReady(String s) {
        logMessage("onUnityAdsReady: ", s, "AdFailBackButtonAd");
        // Clearing unityPreloading below means that later ready events for "video" do not show the
        // ad again; ready events for other placements are ignored.
        if (unityPreloading && s.equals("video")) {
            unityFailed = false;
            unityPreloading = false;
            dismissLoadingDialog();
            // The timer is cancelled so UnityLoadTimer does not go back while the ad plays.
            cancelLoadTimer();
            UnityAds.show(this.activity, "video", unityShowListener);
        }
    }

    @Override
    public void onUnityAdsStart(String s) {
        logDebug("AdFailBackButtonAd", "onUnityAdsStart: ");
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        logDebug("AdFailBackButtonAd", "onUnityAdsError: " + s);
        // This runs on every error, whether or not a preload is pending.
        if (isFullscreenEnabled()) {
            FallbackAdLoader.showOnFailAd(this.activity, network);
        } else {
            // unityFailed is set only on this branch; the fallback branch leaves it unchanged.
            unityFailed = true;
            dismissLoadingDialog();
            cancelLoadTimer();
            logDebug("AdFailBackButtonAd", "isUnityFailAd: " + unityFailed);
            proceedBack(this.activity);
        }
    }

    /**
     * Left empty because completion of a show arrives through unityShowListener, which is passed
     * to UnityAds.show.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsClick(String s) {
        logDebug("AdFailBackButtonAd", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
        logMessage("onUnityAdsPlacementStateChanged: ", s, "AdFailBackButtonAd");
    }
}
