/*
 * Forwards process lifecycle events to AppOpenManager, calling only onStart and only for ON_START.
 */
package com.example.livevideoaudiocall.av_ads_manage;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is ignored, because onStart is bound to ON_START alone.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // Record the call and skip it if onStart was already dispatched through this logger
                    boolean alreadyCalled = !logger.approveCall("onStart", 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.appOpenManager.onStart();
            }
        }
    }
}
