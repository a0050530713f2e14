package com.common.util.log;

import app.ads.AdManager;

/** Debug log lines of the back-press fallback loaders, shown only when the config enables ad logs. */
public class AdLog {
    public static void logText(String prefix, String value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }

    public static void logNumber(String prefix, long value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }
}
