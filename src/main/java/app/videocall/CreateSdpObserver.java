/*
 * SDP observer for a description created locally, such as the answer made in HandleOfferRunnable.
 * On success it installs the description as the peer connection's local description, then sends
 * the same description through CallManager's signalling.
 */
package app.videocall;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import org.webrtc.SessionDescription;

public class CreateSdpObserver extends BaseSdpObserver {
    public final VideoCallUsingWebrtcActivity activity;

    public CreateSdpObserver(VideoCallUsingWebrtcActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        // The local description is set before sending, so the peer connection holds what the
        // remote side is told.
        activity.peerConnection.setLocalDescription(new BaseSdpObserver("localSetLocal"), sessionDescription);
        CallManager.getInstance().sendDescription(sessionDescription);
    }
}
