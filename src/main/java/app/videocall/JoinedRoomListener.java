/*
 * Socket.IO listener for this client having joined a room. It marks the given CallManager's
 * channel ready and, if the activity is active, sends "got user media" through the CallManager
 * singleton.
 */
package app.videocall;

import android.util.Log;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Arrays;
import java.util.Objects;

public final class JoinedRoomListener implements io.socket.emitter.Emitter.Listener {
    public final CallManager webrtc;
    public final CallManager.CallEventHandler listener;

    @Override
    public final void call(Object... args) {
        CallManager webrtc = this.webrtc;
        CallManager.CallEventHandler listener = this.listener;
        Objects.requireNonNull(webrtc);
        Log.e("SignallingClient", "joined call() called with: args = [" + Arrays.toString(args) + "]");
        webrtc.isChannelReady = true;
        // The handler must be a VideoCallUsingWebrtcActivity; any other CallEventHandler throws
        // ClassCastException here.
        VideoCallUsingWebrtcActivity activity = (VideoCallUsingWebrtcActivity) listener;

        AdManager.logDebug("CallWebrtcActivity", "You joined the room " + activity.isActive);
        if (activity.isActive) {
            CallManager.getInstance().sendMessage("got user media");
        }
    }

    public JoinedRoomListener(CallManager callManager, CallManager.CallEventHandler callEventHandler) {
        this.webrtc = callManager;
        this.listener = callEventHandler;
    }
}
