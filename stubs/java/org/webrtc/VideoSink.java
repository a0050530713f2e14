// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): whatever shows a video track.
package org.webrtc;

public interface VideoSink {
}
