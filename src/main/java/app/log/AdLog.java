package app.log;

import app.ads.AdManager;

/** Debug log lines of the back-press loaders, shown only when the config enables ad logs. */
public class AdLog {
    public static void logMessage(String prefix, String value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }

    public static void logTick(String prefix, long value, String tag) {
        AdManager.logDebug(tag, prefix + value);
    }
}
