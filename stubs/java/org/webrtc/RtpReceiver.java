// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): an RTP receiver.
package org.webrtc;

public class RtpReceiver {
}
