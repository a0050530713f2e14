/*
 * Click handler that asks the held ProfileActivity to fetch its config and open a call, passing
 * the activity itself as the argument.
 */
package app.dating;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.ProfileActivity;

public class ProfileActionClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileActionClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchConfigAndOpenCall(activity);
    }
}
