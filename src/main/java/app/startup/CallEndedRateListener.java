package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.CallEndedExperienceActivity;

import app.ads.AdManager;

/**
 * Click listener to rate app from call ended screen, reacts to rate button click inside
 * CallEndedExperienceActivity.java.
 */
public class CallEndedRateListener implements View.OnClickListener {

    public final CallEndedExperienceActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public CallEndedRateListener(CallEndedExperienceActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Opens the store entry for this app's own package name. Nothing here finishes the
        // activity.
        AdManager.openPlayStore(activity, activity.getPackageName());
    }
}
