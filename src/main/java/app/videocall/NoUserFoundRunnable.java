/*
 * Runs when no partner was found. Unless the call has already ended, it shows a "No user found"
 * toast and hangs up.
 */
package app.videocall;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Objects;

public class NoUserFoundRunnable implements Runnable {
    public final VideoCallUsingWebrtcActivity activity;

    public NoUserFoundRunnable(VideoCallUsingWebrtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(activity);
        // This check keeps a call that some other path has already ended from being hung up again.
        if (!activity.callEnded) {
            AdManager.showToast(activity, "No user found");
            activity.hangUp();
        }
    }
}
