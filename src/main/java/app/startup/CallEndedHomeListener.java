package app.startup;

import android.content.Intent;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.CallEndedExperienceActivity;
import com.example.livevideoaudiocall.lvc_activity.MainActivity;

import app.ads.AdManager;

/**
 * Click listener to go home from call ended screen, reacts to home button click inside
 * CallEndedExperienceActivity.java.
 */
public class CallEndedHomeListener implements View.OnClickListener {

    public final CallEndedExperienceActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public CallEndedHomeListener(CallEndedExperienceActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        Intent startMainActivityIntent = new Intent(activity, MainActivity.class);
        // This class never starts the intent itself. AdManager receives it together with the
        // activity, so navigation to MainActivity depends on AdManager.
        AdManager.showRandomFullscreenAd(activity, startMainActivityIntent);
    }
}
