// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): what a capturer hands its frames to.
package org.webrtc;

public interface CapturerObserver {
}
