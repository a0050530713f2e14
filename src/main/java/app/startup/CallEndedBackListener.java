package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.CallEndedExperienceActivity;

/**
 * Click listener to go back from call ended screen, reacts to back button click inside
 * CallEndedExperienceActivity.java.
 */
public class CallEndedBackListener implements View.OnClickListener {

    public final CallEndedExperienceActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public CallEndedBackListener(CallEndedExperienceActivity activity) {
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
