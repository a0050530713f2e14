package app.startup;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.EditUserProfileActivity;
import com.example.livevideoaudiocall.lvc_activity.EnterNameActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectInterestedInActivity;

import app.ads.AdManager;

/**
 * Editor action listener to trigger next, reacts to the keyboard's done action. For button
 * listener, see EnterNameClickListener.java.
 */
public class EnterNameEditorActionListener implements TextView.OnEditorActionListener {

    public final EnterNameActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public EnterNameEditorActionListener(EnterNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when the editor action completes. Saves the entered name and moves on, or asks
     * for a name when it is empty.
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled. Other actions do nothing here but are still reported as
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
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
        // Always true, so the keyboard's default handling never runs for any action.
        return true;
    }
}
