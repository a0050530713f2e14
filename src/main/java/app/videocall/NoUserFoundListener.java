/*
 * Socket.IO listener that only logs "No user found". It needs a String first argument and a
 * handler that is a VideoCallUsingWebrtcActivity.
 */
package app.videocall;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Objects;

public final class NoUserFoundListener implements io.socket.emitter.Emitter.Listener {
    public final CallManager.CallEventHandler listener;

    @Override
    public final void call(Object... args) {
        CallManager.CallEventHandler listener = this.listener;
        // With no arguments this throws ArrayIndexOutOfBoundsException; with a non-String first
        // argument it throws ClassCastException.
        String str = (String) args[0];
        Objects.requireNonNull((VideoCallUsingWebrtcActivity) listener);
        AdManager.logDebug("CallWebrtcActivity", "No user found");
    }

    public NoUserFoundListener(CallManager.CallEventHandler callEventHandler) {
        this.listener = callEventHandler;
    }
}
