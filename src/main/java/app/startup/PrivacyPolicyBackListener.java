package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.PrivacyPolicyActivity;

/**
 * Click listener to go back from privacy policy screen, reacts to back button click inside
 * PrivacyPolicyActivity.java.
 */
public class PrivacyPolicyBackListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public PrivacyPolicyBackListener(PrivacyPolicyActivity activity) {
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
