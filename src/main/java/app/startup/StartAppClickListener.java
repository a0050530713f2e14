package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

/**
 * Click listener for StartAppActivity that does nothing when clicked.
 */
public class StartAppClickListener implements View.OnClickListener {

    /**
     * Constructor.
     *
     * @param activity
     */
    public StartAppClickListener(StartAppActivity activity) {
        // Nothing
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Nothing to do here
    }
}
