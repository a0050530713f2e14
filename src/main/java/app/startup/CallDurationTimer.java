package app.startup;

import android.os.CountDownTimer;

import com.example.livevideoaudiocall.lvc_activity.VideoCallUsingAgoraActivity;

/**
 * Call duration timer for VideoCallUsingAgoraActivity.
 */
public class CallDurationTimer extends CountDownTimer {

    public final VideoCallUsingAgoraActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     * @param millisInFuture
     * @param countDownInterval
     */
    public CallDurationTimer(VideoCallUsingAgoraActivity activity,
                             long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Event triggered by tick.
     *
     * @param millisUntilFinished
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick adds one to remoteUid. At 60 it resets to 0 and carries into localUid, which
        // carries into callStatus the same way. Example: 04:59 ticks to 05:00.
        activity.remoteUid++;
        if (activity.remoteUid == 60) {
            activity.localUid++;
            activity.remoteUid = 0;
        }
        if (activity.localUid == 60) {
            activity.callStatus++;
            activity.localUid = 0;
        }
        // The minutes shown are callStatus hours plus localUid, so an hour-long call shows 60:00.
        activity.callDurationText.setText("" + String.format("%02d:%02d", activity.callStatus * 60 + activity.localUid, activity.remoteUid));
    }

    /**
     * Event triggered by finish.
     */
    @Override
    public void onFinish() {
        // Nothing
    }
}
