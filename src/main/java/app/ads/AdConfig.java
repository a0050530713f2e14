/*
 * Holds the ad settings as public fields that other code reads directly through AdManager.config,
 * as BackPressFlow and AppOpenShowCallback do. Most setters write one field each, often under a
 * different name: setAdsPriority fills fullscreenPriority, setShowRateScreen fills callCount and
 * setIsPreloadAds fills startAdType. Int flags start at 0. String fields start null, except the
 * four set to an empty string. setAppOpenShowing and setMovedOn write static flags of other
 * classes rather than this object.
 */
package app.ads;

import com.example.livevideoaudiocall.av_ads_manage.AppOpenManager;

import org.json.JSONArray;

/**
 * Ad config fetched by SplashActivity (each setter is named after its server flag) or built there
 * from the bundled ids when the fetch fails.
 */
public class AdConfig {
    public int fullscreenPriority;
    public int startCallPriority;
    public int endCallPriority;
    public int nativePriority;
    public int bannerPriority;
    public int showRate;
    public int callCount;
    public int isUpdate;
    public int forceUpdate;
    public int appVersionCode;
    /**
     * BackPressFlow shows a back ad only when this is exactly 1. The default 0, or any other
     * value, makes a back press just finish the screen.
     */
    public int isAdsOnBack;
    public int isAdsOnBackAppOpen;
    public int appOpenEnabled;
    public int showAdviceAndDating;
    public int nativeEnabled;
    // Read with equals and trim without a null check.
    public String fullscreenSequence = "";
    /**
     * BackPressFlow compares this with "1" and "2" to decide whether to use the preloaded back ad.
     * Any other value, including the empty default, sends it straight to
     * BackPressAdLoader.loadNextAd.
     */
    public String startAdType = "";
    public String startScreen = "";
    public String appOpenNetwork = "";
    public String nativeSequence;
    public String bannerSequence;
    public String primaryPlacements;
    public String secondaryPlacements;
    public String bannerFallbackSequence;
    public String nativeFallbackSequence;
    public String appOpenStatus;
    /**
     * AppOpenShowCallback passes this ad unit id to fetchAd each time an app-open ad is dismissed
     * or fails to show.
     */
    public String appOpenId;
    public String appOpenServerId;
    public String googleBannerServerId;
    public String googleNativeServerId;
    public String googleFullscreenServerId;
    public String facebookBannerServerId;
    public String facebookNativeServerId;
    public String facebookFullscreenServerId;
    public String applovinServerId;
    public String unityGameId;
    public String debugEnabled;
    public String giftEnabled;
    public String dataFlairEnabled;
    /**
     * Both arrays start empty, so a config built without them reads as having no entries rather
     * than null. Their setters replace them without a check.
     */
    public JSONArray customAds = new JSONArray();
    public JSONArray trendingApps = new JSONArray();
    public boolean appOpenRetried;
    public boolean appOpenLoading;

    public void setAdsPriority(int value) { fullscreenPriority = value; }
    public void setAdsOnCallStart(int value) { startCallPriority = value; }
    public void setAdsOnCallEnd(int value) { endCallPriority = value; }
    public void setNativePriority(int value) { nativePriority = value; }
    public void setBannerPriority(int value) { bannerPriority = value; }
    public void setShowRate(int value) { showRate = value; }
    /**
     * Despite its name, this setter fills callCount.
     */
    public void setShowRateScreen(int value) { callCount = value; }
    public void setIsUpdate(int value) { isUpdate = value; }
    public void setAppVersionCode(int value) { appVersionCode = value; }
    public void setIsAdsOnBack(int value) { isAdsOnBack = value; }
    public void setIsAdsOnBackAppOpen(int value) { isAdsOnBackAppOpen = value; }
    public void setAppOpenOnStart(int value) { appOpenEnabled = value; }
    public void setIsAdviceButtonShow(int value) { showAdviceAndDating = value; }
    public void setIsShowExtraNative(int value) { nativeEnabled = value; }
    public void setAdsSequence(String value) { fullscreenSequence = value; }
    public void setIsPreloadAds(String value) { startAdType = value; }
    public void setGetStarted(String value) { startScreen = value; }
    public void setIsAppOpenFail(String value) { appOpenNetwork = value; }
    public void setShowNative(String value) { nativeSequence = value; }
    public void setShowBanner(String value) { bannerSequence = value; }
    public void setIsInterstitialFail(String value) { primaryPlacements = value; }
    public void setIsInterstitialFailRecheck(String value) { secondaryPlacements = value; }
    public void setIsBannerFail(String value) { bannerFallbackSequence = value; }
    public void setIsNativeFail(String value) { nativeFallbackSequence = value; }
    public void setAppOpen(String value) { appOpenStatus = value; }
    public void setGoogleAppOpen(String value) { appOpenId = value; }
    public void setGoogleAppOpenRaw(String value) { appOpenServerId = value; }
    /**
     * Returns the value stored by setGoogleAppOpenRaw, which is kept apart from appOpenId.
     */
    public String getGoogleAppOpenRaw() { return appOpenServerId; }
    public void setGoogleBanner(String value) { googleBannerServerId = value; }
    public void setGoogleNative(String value) { googleNativeServerId = value; }
    public void setGoogleInterstitial(String value) { googleFullscreenServerId = value; }
    public void setFacebookNativeBanner(String value) { facebookBannerServerId = value; }
    public void setFacebookNative(String value) { facebookNativeServerId = value; }
    public void setFacebookInterstitial(String value) { facebookFullscreenServerId = value; }
    public void setApplovinInterstitial(String value) { applovinServerId = value; }
    public void setUnityGameId(String value) { unityGameId = value; }
    public String getUnityGameId() { return unityGameId; }
    public void setIsAdsLog(String value) { debugEnabled = value; }
    public void setAdsGiftIcon(String value) { giftEnabled = value; }
    public void setIsNotification(String value) { dataFlairEnabled = value; }
    public void setPopupAds(JSONArray value) { customAds = value; }
    public void setTrendingApps(JSONArray value) { trendingApps = value; }
    public void setAdLoading(boolean value) { appOpenLoading = value; }
    /**
     * Writes AppOpenManager's static isAdShowing rather than a field of this object, so the flag
     * is shared app-wide. AppOpenShowCallback resets it to false when an app-open ad ends.
     */
    public void setAppOpenShowing(boolean value) { AppOpenManager.isAdShowing = value; }
    /**
     * Likewise writes the static AdManager.movedOn, whichever config instance this is called on.
     */
    public void setMovedOn(boolean value) { AdManager.movedOn = value; }
}
