package app.util;

import app.ads.AdManager;

/** Debug log lines of the ad loaders: prefix and value under a tag, shown only when the config enables ad logs. */
public class AdLog {
    public static void log(String prefix, String value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }

    public static void logLong(String prefix, long value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }
}
