package app.startup;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.EditUserProfileActivity;

/**
 * Click listener to go back from edit user profile screen, reacts to back button click inside
 * EditUserProfileActivity.java.
 */
public class EditProfileBackListener implements View.OnClickListener {

    public final EditUserProfileActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public EditProfileBackListener(EditUserProfileActivity activity) {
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
