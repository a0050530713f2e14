/*
 * Counts call duration on the activity's counters and shows it. Each tick counts as one second
 * whatever interval was given. Seconds carry into minutes at 60, and minutes carry into hours at
 * 60.
 */
package app.videocall;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

public class CallTimer extends CountDownTimer {

    private final VideoCallUsingWebrtcActivity activity;

    public CallTimer(VideoCallUsingWebrtcActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.callSeconds++;
        if(activity.callSeconds ==60){
            activity.callMinutes++;
            activity.callSeconds = 0;
        }
        if(activity.callMinutes == 60){
            activity.callHours++;
            activity.callMinutes = 0;
        }
        // Hours are folded back into the first field, so 1 h 5 min 7 s shows as 65:07.
        activity.callDurationText.setText(String.format("%02d:%02d", activity.callHours * 60 + activity.callMinutes, activity.callSeconds));
    }

    @Override
    public void onFinish() {

    }
}
