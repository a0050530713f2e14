package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/** A redirecting custom ad (is_redirect "1", no close button) also opens the store on a click around the ad. */
public class TrendingAdRedirectListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final JSONObject ad;

    public TrendingAdRedirectListener(Dialog dialog, Activity activity, JSONObject ad) {
        this.dialog = dialog;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad.optString("is_redirect").equals("1")) {
            dialog.dismiss();
            AdManager.openPlayStore(activity, ad.optString("app_id"));
        }
    }
}
