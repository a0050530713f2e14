package ad.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;
import c.f.b.b.a.a_2;
import c.f.b.b.a.l;
import c.f.b.b.a.z.b_2;

/**
 * Launches the stored intent only from a(). b() and d() just log, so no intent is launched from
 * them.
 */
public class FullScreenAdCallback extends l {

  public final b_2 listener;
  // Activity and intent captured by the load callback, used to move on once the ad closes
  private final Activity activity;
  private final Intent intent;

  public FullScreenAdCallback(b_2 listener, Activity activity, Intent intent) {
    this.listener = listener;
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void a() {
    AdManager.logDebug("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");

    AdManager.launchIntent(activity, intent);

  }

  @Override
  public void b(a_2 p0) {
    AdManager.logDebug("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
  }

  @Override
  public void d() {
    Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");

  }
}
