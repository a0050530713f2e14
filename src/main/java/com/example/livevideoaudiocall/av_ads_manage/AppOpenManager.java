/*
 * Loads Google app open ads and shows one each time the app process returns to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity current, and for
 * process lifecycle events, which deliver onStart, and then starts a first load. The static flags
 * and the cached appOpenAd are shared by every instance. AdManager.config's appOpenLoading and
 * appOpenRetried fields coordinate loading with a one-retry policy. onStart shows a cached ad, or
 * starts a fresh load when no ad is cached and none is loading.
 */
package com.example.livevideoaudiocall.av_ads_manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.AdNetwork;
import com.appads.manage.core.AppOpenShowCallback;
import com.common.text.util.AdLog;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.vc_trendingapp.SplashActivity;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * This class only ever sets the flag to true, just before show; it is never cleared here.
     */
    public static boolean isAdShowing = false;

    /**
     * While it is non-null, fetchAd returns without loading, so at most one ad is kept.
     */
    public static AppOpenAd appOpenAd = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public MyApplication application;

    /**
     * Set on start and resume, but cleared when any activity is destroyed. After such a destroy,
     * onStart does nothing until another activity starts or resumes.
     */
    public Activity currentActivity;

    public static boolean isAdLoading = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AdManager.logDebug("AppOpenManager", "0 fetchAd: AppOpenManager: 3410");
        fetchAd(AdManager.config.appOpenId);
    }

    public void fetchAd(String adId) {
        AdManager.logDebug("AppOpenManager", "fetchAd: >>>>>>>>>>>>>");
        // Blank ids are rejected too: an id of "   " trims to length 0 and returns before any flag
        // is touched.
        if (AdManager.config == null || adId == null || adId.trim().length() <= 0) {
            Log.e("AppOpenManager", "7 fetchAd: App Open ad id not found");
            return;
        }
        String appOpenStatus = AdManager.config.appOpenStatus;
        // Only the exact string "1" enables loading; any other value, including null, just logs
        // and leaves every flag unchanged.
        if (appOpenStatus == null || !appOpenStatus.equals("1")) {
            Log.e("AppOpenManager", "6 fetchAd: Google App Open No show Server side change Recive");
        } else if (!isAdLoading) {
            if (appOpenAd != null) {
                return;
            }
            isAdLoading = true;
            AdLog.logConcat("1 fetchAd:ID  ", adId, "AppOpenManager");
            // The config copy of the loading flag is what onStart checks before starting its own
            // load.
            AdManager.config.appOpenLoading = true;
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    AdManager.logDebug("AppOpenManager", "3 fetchAd: Google AppOpenAd onAdFailedToLoad:   " + error.getMessage());
                    AppOpenManager.isAdLoading = false;
                    AdManager.config.appOpenLoading = false;
                    if (AdManager.config.appOpenRetried) {
                        AdConfig adConfig = AdManager.config;
                        adConfig.appOpenLoading = false;
                        adConfig.appOpenRetried = false;
                        Log.e("AppOpenManager", "onAdFailedToLoad:>>>> 2 time fail app open ad");
                        return;
                    }
                    AdManager.config.appOpenRetried = true;
                    if (AdManager.config.appOpenNetwork.trim().length() > 0 && AdManager.config.appOpenNetwork.equals(AdNetwork.g.name())) {
                        Log.e("AppOpenManager", "4 fetchAd: onAdFailedToLoad: load local new id");
                        AppOpenManager.this.fetchAd(AdManager.randomAppOpenId(MyApplication.instance.getResources().getString(R.string.admob_app_open_id)));
                    }
                    if (AdManager.config != null && AdManager.config.appOpenNetwork.trim().length() > 0 && AdManager.config.appOpenNetwork.equals(AdNetwork.gs.name())) {
                        Log.e("AppOpenManager", "5 fetchAd: onAdFailedToLoad: load server new id");
                        AppOpenManager.this.fetchAd(AdManager.randomAppOpenId(AdManager.config.appOpenServerId));
                    }
                }

                @Override
                public void onAdLoaded(AppOpenAd loadedAd) {
                    AdManager.logDebug("AppOpenManager", "2 fetchAd: App Open Loaded ad");
                    AppOpenManager.appOpenAd = loadedAd;
                    AppOpenManager.isAdLoading = false;
                    AdManager.config.appOpenLoading = false;
                    AppOpenManager.appOpenAd = loadedAd;
                }
            };
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            AppOpenAd.load(this.application, adId, adRequest, 1, this.loadCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Runs on process ON_START through the lifecycle adapter, so it fires when the app comes to
     * the foreground, not on each activity switch. SplashActivity is skipped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = this.currentActivity;
        if (activity != null && !activity.getComponentName().getClassName().equals(SplashActivity.class.getName())) {
            if (isAdShowing) {
                Log.e("AppOpenManager", "8 fetchAd: App open ad is already showing.");
            } else if (appOpenAd == null) {
                if (!AdManager.config.appOpenLoading) {
                    Log.e("AppOpenManager", "9 fetchAd:");
                    // Resetting the retry flag gives each fresh foreground load one retry of its
                    // own.
                    AdManager.config.appOpenRetried = false;
                    fetchAd(AdManager.config.appOpenId);
                }
            } else {
                isAdShowing = true;
                // The show callback is attached before show so that full-screen events reach
                // AppOpenShowCallback together with this manager.
                appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(this));
                isAdShowing = true;
                appOpenAd.show(this.currentActivity);
            }
        }
    }
}
