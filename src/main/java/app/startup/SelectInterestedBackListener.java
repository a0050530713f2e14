package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.SelectInterestedInActivity;

/**
 * Click listener to go back from interested in screen, reacts to back button click inside
 * SelectInterestedInActivity.java.
 */
public class SelectInterestedBackListener implements View.OnClickListener {

    public final SelectInterestedInActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public SelectInterestedBackListener(SelectInterestedInActivity activity) {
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
