/*
 * Listens for Unity Ads readiness after loadNextPreload initializes Unity, and shows a toast when
 * the video placement becomes ready. It unregisters itself on the first ready or error event, so
 * each preload pass gets one notification. It takes no action when an ad finishes; the post-show
 * logic is in PreloadAds.unityShowListener.
 */
package app.preload;

import android.app.Activity;

import app.ads.AdManager;
import app.util.AdLog;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityPreloadListener implements IUnityAdsExtendedListener {

    public final Activity activity;

    public UnityPreloadListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onUnityAdsReady(String s) {
        AdManager.logDebug("PreloadAdMethod", "onUnityAdsReady: "+ s);
        // Removed on the first ready event for any placement, so if another placement reports
        // first, a later ready for video does not reach this listener.
        UnityAds.removeListener(this);
        if(s.equals("video"))
            AdManager.showToast(activity, "onAdLoaded:Preload Unity " + "InterstitialAd");

    }

    @Override
    public void onUnityAdsStart(String s) {
        AdManager.logDebug("PreloadAdMethod", "onUnityAdsStart: ");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        AdLog.log("onUnityAdsError: ",s,"PreloadAdMethod");
        UnityAds.removeListener(this);
    }

    @Override
    public void onUnityAdsClick(String s) {
        AdManager.logDebug("PreloadAdMethod", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
        AdLog.log("onUnityAdsPlacementStateChanged: ",s,"PreloadAdMethod");
    }

}
