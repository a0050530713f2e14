// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): a video decoder factory.
package org.webrtc;

public interface VideoDecoderFactory {
}
