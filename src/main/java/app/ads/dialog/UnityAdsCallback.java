/*
 * Receives Unity Ads events for the load that DialogAdLoader.showOnFailAd starts, holding the
 * activity, intent and network name that led to it. When the fullscreen placement becomes ready
 * while unityLoadPending is set, it clears the flag, cancels the fallback timer and shows the ad
 * through DialogAdLoader.unityShowListener, unless movedOn is already set. An error either passes
 * the chain on to BackupAdLoader or launches the intent.
 */
package app.ads.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.isFullscreenEnabled;
import static app.ads.AdManager.launchIntent;
import static app.ads.dialog.DialogAdLoader.unityShowListener;

import android.app.Activity;
import android.content.Intent;

import com.calling.livevideocall.randomvideocall.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.core.misc.Utilities;

import app.util.AdLog;

import app.ads.AdManager;
import ad.dialog.BackupAdLoader;

public class UnityAdsCallback implements IUnityAdsExtendedListener {
    public final Activity activity;
    public final Intent intent;
    /**
     * The network name is handed to BackupAdLoader so a Unity error can continue the fallback from
     * this network.
     */
    public final String network;

    public UnityAdsCallback(Activity activity, Intent intent, String network) {
        this.activity = activity;
        this.intent = intent;
        this.network = network;
    }


    @Override
    public void onUnityAdsReady(String s) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsReady: " + s);
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ready events for other placements are ignored, and clearing unityLoadPending
                // below means a repeated ready event for the same placement does not show the ad
                // again.
                if (s.equals(activity.getResources().getString(R.string.unity_ad_placement_fullscreen)) && AdManager.unityLoadPending) {
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    unityLoadPending = false;
                    // After UnityFallbackTimer has moved on, movedOn is set and the late ad is not
                    // shown.
                    if (!movedOn) {
                        UnityAds.show(activity, s, unityShowListener);
                    }
                }
            }
        });

    }

    @Override
    public void onUnityAdsStart(String s) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsStart: ");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsError: 2222" + s);
        dismissLoadingDialog();
        cancelLoadTimer();
        // When the timer has already moved on, the error needs no further action.
        if (!movedOn) {
            if (isFullscreenEnabled()) {
                BackupAdLoader.showOnFailAd(activity, intent, network);
            } else {
                movedOn = true;
                launchIntent(activity, intent);
            }
        }
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
        AdLog.log("onUnityAdsPlacementStateChanged: ", s, "LoadDialogAd");
    }

    @Override
    public void onUnityAdsClick(String s) {
        AdManager.logDebug("LoadDialogAd", "onUnityAdsClick: ");
    }
}
