package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.AgeRangeSelectionActivity;

/**
 * Click listener to go back from age range screen, reacts to back button click inside
 * AgeRangeSelectionActivity.java.
 */
public class AgeRangeBackListener implements View.OnClickListener {

    public final AgeRangeSelectionActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public AgeRangeBackListener(AgeRangeSelectionActivity activity) {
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
