/*
 * Receives Unity Ads load-stage callbacks for a Unity fallback started by
 * BackupAdLoader.showOnFailAd, and holds the activity and intent to launch. A ready callback is
 * checked on the UI thread and shows the fullscreen placement through BackupAdLoader.showListener
 * while unityLoadPending is set. An error moves on at once. It races with UnityLoadTimer2 over the
 * shared flags, loading dialog and loadTimer.
 */
package ad.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.launchIntent;
import static app.ads.AdManager.logDebug;

import android.app.Activity;
import android.content.Intent;

import app.util.AdLog;

import com.calling.livevideocall.randomvideocall.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.core.misc.Utilities;

public class UnityAdsListener2 implements IUnityAdsExtendedListener {

    public final Activity activity;
    public final Intent intent;

    public UnityAdsListener2(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsReady(final String placementId) {
        logDebug("LoadDialogAd", "onUnityAdsReady: " + placementId);
        // The check is posted to the UI thread, where the dialog is dismissed and the show is
        // started.
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ready callbacks can arrive for any placement. Only the fullscreen one counts,
                // and only while unityLoadPending is set. Clearing it turns a repeat ready callback
                // into a no-op and stops UnityLoadTimer2 from launching the intent.
                if (placementId.equals(activity.getResources().getString(R.string.unity_ad_placement_fullscreen)) && unityLoadPending) {
                    // The timer is cancelled before the flag is cleared. UnityLoadTimer2 therefore
                    // cannot launch the intent while this ad is being shown.
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    unityLoadPending = false;
                    if (!movedOn) {
                        UnityAds.show(activity, placementId, BackupAdLoader.showListener);
                    }
                }
            }
        });
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        logDebug("LoadDialogAd", "onUnityAdsStart: ");
    }

    /**
     * Left empty because completion is handled by BackupAdLoader.showListener, which launches the
     * intent.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        logDebug("LoadDialogAd", "onUnityAdsError: 2222" + message);
        dismissLoadingDialog();
        // Cancelling the timer stops UnityLoadTimer2 from launching too. Setting movedOn before
        // launching means a ready callback that arrives later skips the show.
        cancelLoadTimer();
        if (!movedOn) {
            movedOn = true;
            launchIntent(activity, intent);
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        logDebug("LoadDialogAd", "onUnityAdsClick: ");
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
        AdLog.log("onUnityAdsPlacementStateChanged: ", placementId, "LoadDialogAd");
    }
}
