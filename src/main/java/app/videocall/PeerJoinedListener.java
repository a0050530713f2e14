/*
 * Socket.IO listener for another peer joining the room. It marks the channel ready and restarts
 * the activity's 8000 ms timeout, if one has been set up.
 */
package app.videocall;

import android.util.Log;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Arrays;
import java.util.Objects;

public final class PeerJoinedListener implements io.socket.emitter.Emitter.Listener {
    public final CallManager webrtc;
    public final CallManager.CallEventHandler listener;

    @Override
    public final void call(Object... args) {
        CallManager webrtc = this.webrtc;
        CallManager.CallEventHandler listener = this.listener;
        Objects.requireNonNull(webrtc);
        Log.e("SignallingClient", "join call() called with: args = [" + Arrays.toString(args) + "]");
        webrtc.isChannelReady = true;
        VideoCallUsingWebrtcActivity activity = (VideoCallUsingWebrtcActivity) listener;
        Objects.requireNonNull(activity);

        AdManager.logDebug("CallWebrtcActivity", "Remote Peer Joined");
        // If either field is null, the timeout is left alone. Removing before posting replaces a
        // pending run instead of adding a second one: for example, a timeout due in 3 s is dropped
        // and a new one fires 8000 ms from now.
        if (!(activity.timeoutHandler == null || activity.timeoutRunnable == null)) {
            activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
            activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 8000);
        }
    }

    public PeerJoinedListener(CallManager callManager, CallManager.CallEventHandler callEventHandler) {
        this.webrtc = callManager;
        this.listener = callEventHandler;
    }
}
