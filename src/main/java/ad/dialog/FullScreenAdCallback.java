package ad.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Launches the stored intent from onAdDismissedFullScreenContent() and
 * onAdFailedToShowFullScreenContent(). The shown callback just logs.
 */
public class FullScreenAdCallback extends FullScreenContentCallback {

  public final InterstitialAdLoadCallback listener;
  // Activity and intent captured by the load callback, used to move on once the ad closes
  private final Activity activity;
  private final Intent intent;

  public FullScreenAdCallback(InterstitialAdLoadCallback listener, Activity activity, Intent intent) {
    this.listener = listener;
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    AdManager.logDebug("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");

    AdManager.launchIntent(activity, intent);

  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    AdManager.logDebug("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    AdManager.launchIntent(activity, intent);
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");

  }
}
