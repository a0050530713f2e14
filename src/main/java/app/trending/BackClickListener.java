/*
 * Click handler that sends the trending-app screen back by calling onBackPressed on the activity
 * it holds.
 */
package app.trending;

import android.view.View;

import com.example.livevideoaudiocall.vc_trendingapp.AV_TrendingAppActivity;

public class BackClickListener implements View.OnClickListener{

    public final AV_TrendingAppActivity activity;

    public BackClickListener(AV_TrendingAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
