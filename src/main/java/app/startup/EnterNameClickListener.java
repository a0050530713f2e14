package app.startup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.EditUserProfileActivity;
import com.example.livevideoaudiocall.lvc_activity.EnterNameActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectInterestedInActivity;

import app.ads.AdManager;

/**
 * Click listener to trigger next on the enter name screen. For editor listener,
 * see EnterNameEditorActionListener.java.
 */
public class EnterNameClickListener implements View.OnClickListener {

    public final EnterNameActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public EnterNameClickListener(EnterNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked. Saves the entered name and moves on, or asks for a name
     * when it is empty.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The same steps as EnterNameEditorActionListener, run from the button instead of the
        // keyboard's done action.
        activity.name = activity.nameInput.getText().toString();
        // Only zero length is rejected, so a name made of spaces is accepted and saved.
        if (activity.name.length() != 0) {

            activity.preferenceStore.putString(activity.userNameKey, activity.nameInput.getText().toString());

            // When EditUserProfileActivity.instance is set, this screen just closes instead of
            // moving on to SelectInterestedInActivity.
            if (EditUserProfileActivity.instance != null) {
                activity.finish();
            } else {
                AdManager.showRandomFullscreenAd(activity, new Intent(activity, SelectInterestedInActivity.class));
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_your_name), Toast.LENGTH_LONG).show();
        }
    }
}
