/*
 * Click handler that sends any tap on its view to the held ChooseYourGirlsActivity's
 * onBackPressed, so the view acts like the system back key.
 */
package app.dating;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.ChooseYourGirlsActivity;

public class ChooseGirlsBackListener implements View.OnClickListener {
    public final ChooseYourGirlsActivity activity;

    public ChooseGirlsBackListener(ChooseYourGirlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
