/*
 * Starts the call once three conditions hold: it has not started yet, a local video track exists,
 * and the signalling channel is ready. It then creates the peer connection and marks the call
 * started. Only on the initiator side does it build offer constraints and create an offer handled
 * by LocalDescriptionCallback. Otherwise it logs all three values.
 */
package app.videocall;

import android.util.Log;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Objects;

import org.webrtc.MediaConstraints;

public final class StartOfferRunnable implements Runnable {
    public final VideoCallUsingWebrtcActivity activity;

    public final void run() {
        VideoCallUsingWebrtcActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // For example, with the track present and the channel ready but isStarted already true,
        // this only logs, so a second run cannot build a second connection.
        if (!CallManager.getInstance().isStarted && activity.localVideoTrack != null && CallManager.getInstance().isChannelReady) {
            activity.createPeerConnection();
            // Set straight after creation, so a later run here, or HandleOfferRunnable's check,
            // sees the call as started.
            CallManager.getInstance().isStarted = true;
            if (CallManager.getInstance().isInitiator) {
                activity.videoConstraints = new MediaConstraints();
                // Asks the peer to send both audio and video in response to this offer.
                activity.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                activity.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                activity.videoConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
                activity.peerConnection.createOffer(new LocalDescriptionCallback(activity, "localCreateOffer"), activity.videoConstraints);
            }
            // Speakerphone is enabled on both sides, not only the initiator.
            activity.enableSpeakerphone();
        } else {
            Log.d("SignallingClient", " isStarted ->" + CallManager.getInstance().isStarted + " localVideoTrack -> " + activity.localVideoTrack + " isChannelReady -> " + CallManager.getInstance().isChannelReady);
        }
    }

    public StartOfferRunnable(VideoCallUsingWebrtcActivity videoCallUsingWebrtcActivity) {
        this.activity = videoCallUsingWebrtcActivity;
    }
}
