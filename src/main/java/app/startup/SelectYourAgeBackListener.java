package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.SelectYourAgeActivity;

/**
 * Click listener to go back from age selection screen, reacts to back button click inside
 * SelectYourAgeActivity.java.
 */
public class SelectYourAgeBackListener implements View.OnClickListener {

    public final SelectYourAgeActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public SelectYourAgeBackListener(SelectYourAgeActivity activity) {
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
