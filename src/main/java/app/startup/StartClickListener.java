/*
 * Chooses where the start button leads from two flags in the private "my_pref_av" preferences. The
 * chosen Intent always carries FINISH_SCREEN=true and is passed to
 * AdManager.showRandomFullscreenAd instead of being started directly.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_activity.EnterNameActivity;
import com.example.livevideoaudiocall.lvc_activity.MainActivity;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

public class StartClickListener implements View.OnClickListener {
    public final StartAppActivity activity;

    public StartClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both flags default to 0 when unset, so on a first install isFreshApp reads as 0.
        int freshapp = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt("isFreshApp", 0);
        int skipLogin = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt("isSkipLogin", 0);
        // For example, isFreshApp 1 with isSkipLogin 1 leads to MainActivity. isFreshApp 0, or any
        // isSkipLogin other than 1, leads to EnterNameActivity.
        if (freshapp == 0) {
            Intent intent = new Intent(activity, EnterNameActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showRandomFullscreenAd(activity, intent);
        } else if (skipLogin == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showRandomFullscreenAd(activity, intent);
        } else {
            Intent intent2 = new Intent(activity, EnterNameActivity.class);
            intent2.putExtra("FINISH_SCREEN", true);
            AdManager.showRandomFullscreenAd(activity, intent2);
        }
    }
}
