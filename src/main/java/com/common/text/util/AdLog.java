package com.common.text.util;

import app.ads.AdManager;

/** Debug log lines of the app-open manager, shown only when the config enables ad logs. */
public class AdLog {
    public static void logConcat(String prefix, String value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }
}
