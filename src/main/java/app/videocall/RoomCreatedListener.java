/*
 * Socket.IO listener for this client having created the room. It marks the CallManager as
 * initiator, sends "got user media" if the activity is active, and restarts the 8000 ms timeout.
 */
package app.videocall;

import app.ads.AdManager;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

public final class RoomCreatedListener implements io.socket.emitter.Emitter.Listener {
    public final CallManager webrtc;
    public final CallManager.CallEventHandler listener;

    @Override
    public final void call(Object... args) {
        CallManager webrtc = this.webrtc;
        CallManager.CallEventHandler listener = this.listener;
        // isInitiator decides whether StartOfferRunnable creates an offer, and lets
        // HandleOfferRunnable skip tryToStart.
        webrtc.isInitiator = true;
        VideoCallUsingWebrtcActivity activity = (VideoCallUsingWebrtcActivity) listener;

        AdManager.logDebug("CallWebrtcActivity", "You created the room " + activity.isActive);
        if (activity.isActive) {
            CallManager.getInstance().sendMessage("got user media");
        }
        // Cancel then repost, as for a joining peer, so only one timeout is ever pending.
        if (activity.timeoutHandler != null && activity.timeoutRunnable != null) {
            activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
            activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 8000);
        }
    }

    public RoomCreatedListener(CallManager callManager, CallManager.CallEventHandler callEventHandler) {
        this.webrtc = callManager;
        this.listener = callEventHandler;
    }
}
