// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): a video encoder factory.
package org.webrtc;

public interface VideoEncoderFactory {
}
