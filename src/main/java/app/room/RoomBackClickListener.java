/*
 * Click handler that sends any tap on its view to the held RoomSelectionActivity's onBackPressed,
 * so the view acts like the system back key.
 */
package app.room;

import android.view.View;

import com.example.livevideoaudiocall.lvc_advice.RoomSelectionActivity;

public class RoomBackClickListener implements View.OnClickListener {
    public final RoomSelectionActivity activity;

    public RoomBackClickListener(RoomSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
