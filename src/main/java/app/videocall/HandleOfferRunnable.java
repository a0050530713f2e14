/*
 * Applies a remote SDP offer to the call activity. If this side is neither initiator nor started,
 * it first tries to start; it builds a peer connection if none exists. It then sets the offer as
 * the remote description and requests an answer, which CreateSdpObserver installs locally and
 * sends back.
 */
package app.videocall;

import android.util.Log;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Objects;

import org.webrtc.MediaConstraints;
import org.webrtc.SessionDescription;

public final class HandleOfferRunnable implements Runnable {
    public final VideoCallUsingWebrtcActivity activity;
    public final String sdp;

    public final void run() {
        VideoCallUsingWebrtcActivity activity = this.activity;
        String sdp = this.sdp;
        Objects.requireNonNull(activity);
        if (!CallManager.getInstance().isInitiator && !CallManager.getInstance().isStarted) {
            activity.tryToStart();
        }
        // This covers the case where tryToStart was skipped or left no connection, so the steps
        // below always have a peer connection to use.
        if (activity.peerConnection == null) {
            CallManager.getInstance().isChannelReady = true;
            CallManager.getInstance().isStarted = true;
            activity.createPeerConnection();
        }
        Log.e("SignallingClient", "TYPE : -> " + SessionDescription.Type.OFFER + "  = SDP -> " + sdp + " Local Peer => " + activity.peerConnection);
        // The remote offer must be set before createAnswer, which answers whatever offer is
        // currently applied.
        activity.peerConnection.setRemoteDescription(new BaseSdpObserver("localSetRemote"), new SessionDescription(SessionDescription.Type.OFFER, sdp));
        activity.peerConnection.createAnswer(new CreateSdpObserver(activity, "localCreateAns"), new MediaConstraints());
    }

    public HandleOfferRunnable(VideoCallUsingWebrtcActivity videoCallUsingWebrtcActivity, String sdp) {
        this.activity = videoCallUsingWebrtcActivity;
        this.sdp = sdp;
    }
}
