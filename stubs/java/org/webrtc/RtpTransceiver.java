// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): an RTP transceiver.
package org.webrtc;

public class RtpTransceiver {
    public boolean isStopped() {
        return false;
    }
}
