package com.appads.manage.core;

import app.ads.AdManager;

import com.example.livevideoaudiocall.av_ads_manage.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** App-open ad shown on return to the app: an ad shows once, so when it is over the next one is fetched. */
public class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenShowCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        manager.fetchAd(AdManager.config.appOpenId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        manager.fetchAd(AdManager.config.appOpenId);
    }
}
