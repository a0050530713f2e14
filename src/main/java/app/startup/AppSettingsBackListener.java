package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.AppSettingsActivity;

/**
 * Click listener to go back from app settings screen, reacts to back button click inside
 * AppSettingsActivity.java.
 */
public class AppSettingsBackListener implements View.OnClickListener {

    public final AppSettingsActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public AppSettingsBackListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Goes through the activity's onBackPressed, so the button acts the same as the system
        // back key, including any override.
        activity.onBackPressed();
    }
}
