/*
 * Base PeerConnection.Observer that logs most callbacks through AdManager.logDebug under a tag
 * built from the runtime class name and a caller-given label. ICE connection changes, ICE
 * candidates and stream add/remove do nothing here. The class is not final, so it can be
 * subclassed to override only the callbacks that matter.
 */
package app.videocall;

import app.ads.AdManager;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class SignalingPeerObserver implements PeerConnection.Observer {
    public String tag = "Signaling";

    public SignalingPeerObserver(String tag) {
        // getClass gives the runtime class, so a subclass's name appears in its own tag. For
        // example, the label "peer" on this class gives "app.videocall.SignalingPeerObserver
        // peer". An anonymous subclass has a null canonical name and gets "null peer". The
        // "Signaling" initializer is always overwritten here.
        this.tag = getClass().getCanonicalName();

        this.tag += " " + tag;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

        AdManager.logDebug(tag, "onSignalingChange() called with: signalingState = [" + signalingState + "]");
    }

    /**
     * Empty, so ICE connection state changes are neither logged nor acted on by this class.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {

        AdManager.logDebug(tag, "onIceConnectionReceivingChange() called with: b = [" + b + "]");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

        AdManager.logDebug(tag, "onIceGatheringChange() called with: iceGatheringState = [" + iceGatheringState + "]");
    }

    /**
     * Empty, so gathered candidates go nowhere unless a subclass overrides this.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    @Override
    public void onAddStream(MediaStream mediaStream) {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {

    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

        AdManager.logDebug(tag, "onDataChannel() called with: dataChannel = [" + dataChannel + "]");
    }

    @Override
    public void onRenegotiationNeeded() {

        AdManager.logDebug(tag, "onRenegotiationNeeded() called");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        AdManager.logDebug(tag, "onAddTrack() called with: rtpReceiver = [" + rtpReceiver + "], mediaStreams = [" + mediaStreams + "]");
    }
}
