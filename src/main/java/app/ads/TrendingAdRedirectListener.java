package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/** A redirecting custom ad (is_redirect "1", no close button) also opens the store on a click around the ad. */
public class TrendingAdRedirectListener extends TrendingAdClickListener {

    public TrendingAdRedirectListener(Dialog dialog, Activity activity, JSONObject ad) {
        super(dialog, activity, ad);
    }

    @Override
    public void onClick(View v) {
        if (ad.optString("is_redirect").equals("1")) {
            super.onClick(v);
        }
    }
}
