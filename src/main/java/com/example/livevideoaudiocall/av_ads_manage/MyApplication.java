/*
 * Starts ad SDKs once per process: it stores the application in the static instance, initializes
 * Audience Network, and then runs a Google initialization sequence on the object from vt.a() under
 * its lock. Last, it sets AppLovin's mediation provider and initializes AppLovin. Both completion
 * listeners only log.
 */
package com.example.livevideoaudiocall.av_ads_manage;

import android.app.Application;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import ads.client.cv;
import ads.client.er;
import ads.client.lv;
import ads.client.q50;
import ads.client.st;
import ads.client.tt;
import ads.client.u50;
import ads.client.ut;
import ads.client.vf0;
import ads.client.vt;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.common.a_2;

import java.util.Objects;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code that reads MyApplication.instance during these initializations,
        // such as AppOpenManager's resource lookup, finds it set.
        instance = this;
        AudienceNetworkAds.initialize(this);
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Log.e("MyApplication", "onInitializationComplete Google: ");
            }
        };
        vt settings = vt.a();
        synchronized (settings.b) {
            // There are three cases. If d is already set, the listener is only queued. If e is
            // set, the listener is called at once with c(). Otherwise d is set, the listener is
            // queued and the full sequence runs. Because d is never cleared here, later calls only
            // queue listeners, even after a failure.
            if (settings.d) {
                vt.a().a.add(listener);
            } else if (settings.e) {
                listener.onInitializationComplete(settings.c());
            } else {
                settings.d = true;
                vt.a().a.add(listener);
                try {
                    // Creates the shared q50.b instance lazily on first use.
                    if (q50.b == null) {
                        q50.b = new q50();
                    }
                    q50.b.a(this, null);
                    settings.d(this);
                    settings.c_4.E1(new ut(settings));
                    settings.c_4.m4(new u50());
                    settings.c_4.a();
                    settings.c_4.x1(null, com.google.android.gms.dynamic.ObjectWrapper.wrap(null));
                    Objects.requireNonNull(settings.f);
                    Objects.requireNonNull(settings.f);
                    lv.a(this);
                    cv<Boolean> flag = lv.j3;
                    // This path runs only when the j3 flag reads false and b() does not end in
                    // "0". It logs that initialization is unavailable, stores a new tt as g, and
                    // posts an st carrying the listener to vf0.b.
                    if (!er.d.c.a(flag).booleanValue()) {
                        if (!settings.b().endsWith("0")) {
                            a_2.A3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settings.g = new tt(settings);
                            vf0.b.post(new st(settings, listener));
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so app startup goes on without
                    // this initialization.
                    a_2.V3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The provider is set on the same instance before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                Log.e("MyApplication", "onSdkInitialized AppLovin: ");
            }
        });
    }
}
