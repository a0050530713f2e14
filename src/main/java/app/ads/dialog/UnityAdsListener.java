/*
 * A Unity Ads listener registered by FallbackActivityLauncher when the video placement is not yet
 * ready. It shows the fullscreen placement once it becomes ready, or hands an error to
 * DialogAdLoader.showOnFailAd. It coordinates with UnityLoadTimer through
 * AdManager.unityLoadPending and movedOn, so whichever of ready, error or timeout comes first
 * decides the outcome.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;
import app.util.AdLog;

import com.calling.livevideocall.randomvideocall.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.core.misc.Utilities;

public class UnityAdsListener implements IUnityAdsExtendedListener {

    public final Activity activity;
    public final Intent intent;
    /**
     * The rotation key that chose Unity, passed to showOnFailAd on error.
     */
    public final String network;

    public UnityAdsListener(Activity activity, Intent intent, String network) {
        this.activity = activity;
        this.intent = intent;
        this.network = network;
    }

    @Override
    public void onUnityAdsStart(java.lang.String placement) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsStart: ");
    }

    @Override
    public void onUnityAdsClick(java.lang.String placement) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsClick: ");
    }


    @Override
    public void onUnityAdsReady(java.lang.String placement) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsReady: " + placement);
        // The check and show are posted to the UI thread, where the timer, dialog and show call
        // are handled.
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Other placements reporting ready are ignored. Only the placement named by the
                // unity_ad_placement_fullscreen resource can claim the show.
                if (placement.equals(FallbackActivityLauncher.currentActivity.getResources().getString(R.string.unity_ad_placement_fullscreen))) {
                    if (AdManager.unityLoadPending) {
                        AdManager.cancelLoadTimer();
                        AdManager.dismissLoadingDialog();
                        AdManager.unityLoadPending = false;
                        // movedOn is checked as well, since an earlier error sets it to stop the
                        // show.
                        if (!AdManager.movedOn)
                            UnityAds.show(FallbackActivityLauncher.currentActivity, placement, FallbackActivityLauncher.showListener);
                    }
                }
            }
        });
    }

    /**
     * Nothing is done here. The outcome of the show is handled by
     * FallbackActivityLauncher.showListener, which is passed to UnityAds.show.
     */
    @Override
    public void onUnityAdsFinish(java.lang.String placement, UnityAds.FinishState state) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, java.lang.String message) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsError: 2222" + message);
        AdManager.cancelLoadTimer();
        // Acts on the first error only. Setting movedOn also stops a later ready
        // callback from showing the ad.
        if (!AdManager.movedOn) {
            AdManager.movedOn = true;
            DialogAdLoader.showOnFailAd(activity, intent, network);
        }
    }

    @Override
    public void onUnityAdsPlacementStateChanged(java.lang.String placement, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
        AdLog.log("onUnityAdsPlacementStateChanged: ", placement, "LoadDialogAd");
    }
}
