/*
 * Click handler that sends any tap on its view to the held ProfileActivity's onBackPressed, so the
 * view acts like the system back key.
 */
package app.dating;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.ProfileActivity;

public class ProfileBackClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
   activity.onBackPressed();
    }
}
