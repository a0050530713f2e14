/*
 * Socket.IO listener for the remote peer leaving. It logs the event and posts a hang-up to the
 * activity's UI thread, which is skipped if the call has already ended.
 */
package app.videocall;

import android.util.Log;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Arrays;
import java.util.Objects;

public final class PeerByeListener implements io.socket.emitter.Emitter.Listener {
    public final CallManager.CallEventHandler listener;

    @Override
    public final void call(Object... args) {
        CallManager.CallEventHandler listener = this.listener;
        Log.e("SignallingClient", "bye call() called with: args = [" + Arrays.toString(args) + "]");
        // The first argument must be a String, or a ClassCastException is thrown before any
        // hang-up is posted.
        String room = (String) args[0];
        final VideoCallUsingWebrtcActivity activity = (VideoCallUsingWebrtcActivity) listener;
        Objects.requireNonNull(activity);

        AdManager.logDebug("CallWebrtcActivity", "Remote Peer hungup");
        // hangUp touches views, so it runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted Runnable, so it sees callEnded as it is when the UI
                // thread runs, not when the event arrived.
                if (!activity.callEnded) {
                    activity.hangUp();
                }
            }
        });
    }

    public PeerByeListener(CallManager.CallEventHandler callEventHandler) {
        this.listener = callEventHandler;
    }
}
