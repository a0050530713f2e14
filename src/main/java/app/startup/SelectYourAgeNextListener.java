package app.startup;

import android.content.Intent;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.EditUserProfileActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectYourAgeActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectYourCountryActivity;

import app.ads.AdManager;

/**
 * Click listener for next button on the age screen, saves the entered age.
 */
public class SelectYourAgeNextListener implements View.OnClickListener {

    public final SelectYourAgeActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public SelectYourAgeNextListener(SelectYourAgeActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // If preferenceStore is null, the age is not saved, but navigation below still happens.
        if (activity.preferenceStore != null) {
            // Empty or non-numeric text is not saved, and the screen stays open. apply writes in
            // the background.
            try {
                activity.preferenceStore.prefs.edit().putInt(
                        activity.userAgeKey,
                        Integer.parseInt(String.valueOf(activity.ageInput.getText()))
                ).apply();
            } catch (NumberFormatException e) {
                return;
            }
        }
        // When EditUserProfileActivity.instance is set, this screen just closes instead of moving
        // on to country selection.
        if (EditUserProfileActivity.instance != null) {
            activity.finish();
        } else {
            AdManager.showRandomFullscreenAd(activity, new Intent(activity, SelectYourCountryActivity.class));
        }
    }
}
