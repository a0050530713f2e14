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
        activity.callTimerValue++;
        if(activity.callTimerValue ==60){
            activity.callSeconds++;
            activity.callTimerValue = 0;
        }
        if(activity.callSeconds == 60){
            activity.pendingSeconds++;
            activity.callSeconds = 0;
        }
        activity.callDurationText.setText(String.format("%02d:%02d", activity.pendingSeconds * 60 + activity.callSeconds, activity.callTimerValue));
    }

    @Override
    public void onFinish() {

    }
}
