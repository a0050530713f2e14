package com.example.livevideoaudiocall.av_ads_manage;

import b.o.e_2;
import b.o.f_2;
import b.o.j_2;
import b.o.o;

public class AppOpenManager_LifecycleAdapter implements e_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager2) {
        this.appOpenManager = appOpenManager2;
    }

    @Override
    public void a(j_2 owner, f_2.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == f_2.a_2.ON_START) {
                if (hasLogger) {
                    // Record the call and skip it if onStart was already dispatched through this logger
                    Integer calls = logger.a.get("onStart");
                    int mask = calls != null ? calls : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    logger.a.put("onStart", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.appOpenManager.onStart();
            }
        }
    }
}
