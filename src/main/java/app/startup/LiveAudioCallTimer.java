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
        // Each tick adds one to callSeconds. At 60 it resets to 0 and carries into callMinutes, which
        // carries into callHours the same way. Example: 04:59 ticks to 05:00.
        activity.callSeconds++;
        if (activity.callSeconds == 60) {
            activity.callMinutes++;
            activity.callSeconds = 0;
        }
        if (activity.callMinutes == 60) {
            activity.callHours++;
            activity.callMinutes = 0;
        }
        // The minutes shown are callHours * 60 plus callMinutes, so an hour-long call shows 60:00.
        activity.callDurationText.setText("" + String.format("%02d:%02d", activity.callHours * 60 + activity.callMinutes, activity.callSeconds));
    }

    /**
     * Event triggered by finish.
     */
    @Override
    public void onFinish() {
        // Nothing
    }
}
