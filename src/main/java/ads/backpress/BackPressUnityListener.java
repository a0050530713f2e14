/*
 * Receives Unity SDK events for the preload path of loadNextAd, holding the activity and network
 * type it was created with. When the "video" placement turns ready during a pending preload, it
 * stops the timeout and shows the ad through the shared BackPressAdLoader.unityShowListener; an
 * error hands the back press to the fallback loader.
 */
package ads.backpress;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class BackPressUnityListener implements IUnityAdsExtendedListener {

    public final Activity activity;
    public final String network;

    public BackPressUnityListener(Activity activity, String network) {
        this.activity = activity;
        this.network = network;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        Log.d("LoadBackButtonDialogAd", "onUnityAdsReady: " + placementId);
        // Implement functionality for an ad being ready to show.
        if (BackPressFlow.unityPreloading && placementId.equals("video")) {

            // Clearing unityPreloading makes later ready events for the placement do nothing, so
            // the ad is shown once per preload.
            BackPressFlow.unityError = false;
            BackPressFlow.unityPreloading = false;
            AdManager.dismissLoadingDialog();
            AdManager.cancelLoadTimer();
            UnityAds.show(activity, placementId, BackPressAdLoader.unityShowListener);

        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        AdManager.logDebug("LoadBackButtonDialogAd", "onUnityAdsStart: ");


    }

    @Override
    public void onUnityAdsClick(String placementId) {
        AdManager.logDebug("LoadBackButtonDialogAd", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
        Log.d("LoadBackButtonDialogAd", "onUnityAdsPlacementStateChanged: " + placementId);
    }

    /**
     * Left empty; the result of a show is reported to the listener passed to UnityAds.show.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        Log.d("LoadBackButtonDialogAd", "onUnityAdsError: " + message);
        BackPressFlow.unityError = true;
        AdManager.cancelLoadTimer();
        // The flag makes the fallback run at most once per flow, even if several errors arrive.
        if (!BackPressFlow.flowFinished) {
            BackPressFlow.flowFinished = true;
            AdFallbackLoader.showOnFailAd(activity, network);
        }
    }
}
