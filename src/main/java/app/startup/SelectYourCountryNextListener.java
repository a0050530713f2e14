package app.startup;

import android.content.Intent;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.EditUserProfileActivity;
import com.example.livevideoaudiocall.lvc_activity.EnterNameActivity;
import com.example.livevideoaudiocall.lvc_activity.MainActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectInterestedInActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectYourAgeActivity;
import com.example.livevideoaudiocall.lvc_activity.SelectYourCountryActivity;

import app.ads.AdManager;

/**
 * Click listener for next button on the country screen, saves the entered country.
 */
public class SelectYourCountryNextListener implements View.OnClickListener {

    public final SelectYourCountryActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public SelectYourCountryNextListener(SelectYourCountryActivity activity) {
        this.activity = activity;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // If preferenceStore is null, the country is not saved, but navigation below still happens.
        // Empty text is saved as is.
        if (activity.preferenceStore != null) {
            activity.preferenceStore.putString(activity.userCountryKey, activity.countryInput.getText().toString());
        }
        // When EditUserProfileActivity.instance is set, only this screen closes and the other
        // onboarding screens are left alone.
        if (EditUserProfileActivity.instance != null) {
            activity.finish();
        } else {
            // The earlier onboarding screens are finished so that back from MainActivity cannot
            // return into them. Each one is skipped when its instance is null.
            if (EnterNameActivity.instance != null) {
                EnterNameActivity.instance.finish();
            }
            if (SelectInterestedInActivity.instance != null) {
                SelectInterestedInActivity.instance.finish();
            }
            if (SelectYourAgeActivity.instance != null) {
                SelectYourAgeActivity.instance.finish();
            }
            Intent startMainActivityIntent = new Intent(activity, MainActivity.class);
            // The FINISH_SCREEN extra is set to true and travels with the intent handed to
            // AdManager.
            startMainActivityIntent.putExtra("FINISH_SCREEN", true);
            AdManager.showRandomFullscreenAd(activity, startMainActivityIntent);
        }
    }
}
