package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/** A click on the custom ad of MainActivity's ad dialog closes it and opens the advertised app in the store. */
public class TrendingAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final JSONObject ad;

    public TrendingAdClickListener(Dialog dialog, Activity activity, JSONObject ad) {
        this.dialog = dialog;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdManager.openPlayStore(activity, ad.optString("app_id"));
    }
}
