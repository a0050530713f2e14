/*
 * Listens to Unity Ads events for the back-press preload and reports them through static flags on
 * BackPressFlow. loadNextAd registers a new instance each time Unity comes up in the order,
 * holding the Activity it was given for toasts. Readiness of the "video" placement clears
 * isUnityFailAd, any Unity error sets it, and finishing does nothing here because the end of a
 * show is handled by BackButtonAdPreloader.unityListener.
 */
package app.preload.backpress;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityPreloadListener implements IUnityAdsExtendedListener {
    public final Activity activity;


    public UnityPreloadListener(Activity context) {
        activity = context;
    }

    @Override
    public void onUnityAdsClick(String s) {
        AdManager.logDebug("PreloadBackButtonAd", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
        Log.d("PreloadBackButtonAd", "onUnityAdsPlacementStateChanged: "+s);

    }

    @Override
    public void onUnityAdsReady(String placementId) {
        AdManager.logDebug("PreloadBackButtonAd", "onUnityAdsReady: " + placementId);
        // Only the "video" placement counts; readiness of any other placement only logs.
        if (placementId.equals("video")) {
            BackPressFlow.isUnityFailAd = false;
            AdManager.showToast(activity, "onAdLoaded:PreloadOnBackPress Unity InterstitialAd");
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        AdManager.logDebug("PreloadBackButtonAd", "onUnityAdsStart: ");

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.d("PreloadBackButtonAd", "onUnityAdsError: "+s);
        BackPressFlow.isUnityFailAd=true;
        AdManager.logDebug("PreloadBackButtonAd", "isUnityFailAd: "+BackPressFlow.isUnityFailAd);

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {

    }
}
