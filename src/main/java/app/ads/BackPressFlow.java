package app.ads;

import android.app.Activity;

import ads.backpress.BackPressAdLoader;
import app.preload.backpress.BackButtonAdPreloader;

import com.unity3d.ads.UnityAds;

/**
 * Back press of a screen: with back ads on (is_ads_onback) it shows the preloaded back ad of the
 * network last preloaded, or loads one through the back-press chain; the screen is left once the
 * ad is over.
 */
public class BackPressFlow {
    // Set once a stage of the chain has moved on, so its timer or a late load does not act again.
    public static boolean flowFinished;
    public static boolean actionDone;
    public static boolean flowDone;
    // Set while a stage waits for Unity, so its timer leaves the screen when it runs out.
    public static boolean preloadRequested;
    public static boolean unityLocal;
    public static boolean useLocalUnity;
    public static boolean unityPreloading;
    public static boolean unityError;
    public static boolean unityFailed;
    public static boolean isUnityAdReady;
    public static boolean isUnityFailAd;

    public static void handleBackPress(Activity activity) {
        AdConfig config = AdManager.config;
        if (config == null || config.isAdsOnBack != 1) {
            proceedBack(activity);
        } else if (config.startAdType.equals("1") || config.startAdType.equals("2")) {
            BackButtonAdPreloader.activity = activity;
            String[] order = config.fullscreenSequence.toLowerCase().split(",");
            int position = AdManager.getIntPref(activity, "Show_Pre_Load_FullscreenAdPosition_OnBackpress", 0);
            String network = position < order.length ? order[position] : order[0];
            if ((network.equals(AdNetwork.g.name()) || network.equals(AdNetwork.gs.name())) && BackButtonAdPreloader.preloadedGoogleAd != null) {
                BackButtonAdPreloader.preloadedGoogleAd.show(activity);
            } else if ((network.equals(AdNetwork.f.name()) || network.equals(AdNetwork.fs.name())) && BackButtonAdPreloader.facebookAd != null && BackButtonAdPreloader.facebookAd.isAdLoaded()) {
                BackButtonAdPreloader.facebookAd.show();
            } else if ((network.equals(AdNetwork.a.name()) || network.equals(AdNetwork.as.name())) && BackButtonAdPreloader.applovinAd != null && BackButtonAdPreloader.applovinAd.isReady()) {
                BackButtonAdPreloader.applovinAd.showAd();
            } else if (network.equals(AdNetwork.u.name()) && !isUnityFailAd && UnityAds.isReady("video")) {
                UnityAds.show(activity, "video", BackButtonAdPreloader.unityListener);
            } else {
                BackPressAdLoader.loadNextAd(activity);
            }
        } else {
            BackPressAdLoader.loadNextAd(activity);
        }
    }

    public static void proceedBack(Activity activity) {
        activity.finish();
    }
}
