// Stand-in for Unity Ads' UnityAds (com.unity3d.ads): initializing makes the default placement "video"
// ready on the main thread, told to the listeners added since (or an error when the no-fill setting
// names unity); show reports start, then completion, or a show failure when the failed-show setting
// names unity. A listener hears one answer; removeListener drops one that has not heard it yet.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStandIns;

public final class UnityAds {
    private static final String PLACEMENT = "video";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready;

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        AdStandIns.post(() -> {
            ready = AdStandIns.fills("unity");
            // Listeners added since the last answer hear this one.
            List<IUnityAdsListener> waiting = new ArrayList<>(listeners);
            listeners.clear();
            for (IUnityAdsListener listener : waiting) {
                if (ready) {
                    listener.onUnityAdsReady(PLACEMENT);
                } else {
                    listener.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "No fill for placement " + PLACEMENT);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready && PLACEMENT.equals(placementId) && AdStandIns.fills("unity");
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!isReady(placementId)) {
            AdStandIns.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
            return;
        }
        if (!AdStandIns.shows("unity")) {
            AdStandIns.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, "Placement " + placementId + " failed to show"));
            return;
        }
        AdStandIns.post(() -> listener.onUnityAdsShowStart(placementId));
        AdStandIns.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
