package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.SelectYourCountryActivity;

/**
 * Click listener to go back from country selection screen, reacts to back button click inside
 * SelectYourCountryActivity.java.
 */
public class SelectYourCountryBackListener implements View.OnClickListener {

    public final SelectYourCountryActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public SelectYourCountryBackListener(SelectYourCountryActivity activity) {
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
