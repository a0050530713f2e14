/*
 * SDP observer for a locally created session description. When creation succeeds, it sets that
 * description as the peer connection's local description and then passes it to
 * CallManager.sendLocalDescription.
 */
package app.videocall;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import org.webrtc.SessionDescription;

public class LocalDescriptionCallback extends BaseSdpObserver {

    private final VideoCallUsingWebrtcActivity activity;

    public LocalDescriptionCallback(VideoCallUsingWebrtcActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        activity.peerConnection.setLocalDescription(new BaseSdpObserver("localSetLocalDesc"), sessionDescription);
        CallManager.getInstance().sendLocalDescription(sessionDescription);
    }

}
