package app.startup;

import android.os.CountDownTimer;

import com.example.livevideoaudiocall.lvc_activity.LiveAudioCallActivity;

/**
 * Call duration timer for LiveAudioCallActivity.
 */
public class LiveAudioCallTimer extends CountDownTimer {

    public final LiveAudioCallActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     * @param millisInFuture
     * @param countDownInterval
     */
    public LiveAudioCallTimer(LiveAudioCallActivity activity,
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
        // Each tick adds one to callState. At 60 it resets to 0 and carries into retryCount, which
        // carries into maxRetries the same way. Example: 04:59 ticks to 05:00.
        activity.callState++;
        if (activity.callState == 60) {
            activity.retryCount++;
            activity.callState = 0;
        }
        if (activity.retryCount == 60) {
            activity.maxRetries++;
            activity.retryCount = 0;
        }
        // The minutes shown are maxRetries hours plus retryCount, so an hour-long call shows 60:00.
        activity.callDurationText.setText("" + String.format("%02d:%02d", activity.maxRetries * 60 + activity.retryCount, activity.callState));
    }

    /**
     * Event triggered by finish.
     */
    @Override
    public void onFinish() {
        // Nothing
    }
}
