/*
 * Both outcomes of the start-time app-open ad lead to the same step: start the given intent and
 * finish the calling activity. The activity therefore moves on whether the ad was closed or could
 * not be shown at all.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** App-open ad shown at start: once it is closed, or cannot be shown, the start screen opens. */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;

    public AppOpenFullScreenCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.logDebug("OnlyAdsCallMethod", "AppOpenAd: dismissed");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logDebug("OnlyAdsCallMethod", "AppOpenAd: failed to show");
        activity.startActivity(intent);
        activity.finish();
    }
}
