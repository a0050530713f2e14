// Stand-in for Unity Ads' Utilities (com.unity3d.services.core.misc): runs a task on the main thread.
package com.unity3d.services.core.misc;

import stubs.ads.AdStandIns;

public final class Utilities {
    public static void runOnUiThread(Runnable runnable) {
        AdStandIns.post(runnable);
    }
}
