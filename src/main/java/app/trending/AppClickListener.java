/*
 * Opens the Play Store page for one trending app when its row is clicked, using the adapter's
 * activity and the entry's app_id.
 */
package app.trending;

import android.view.View;

import app.ads.AdManager;

import org.json.JSONObject;

public class AppClickListener implements View.OnClickListener{

    public final TrendingAppAdapter adapter;
    public final JSONObject app;

    public AppClickListener(TrendingAppAdapter adapter, JSONObject app){
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        AdManager.openPlayStore(adapter.activity, app.optString("app_id"));
    }
}
