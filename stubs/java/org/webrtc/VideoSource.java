// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): a video source fed by a capturer.
package org.webrtc;

public class VideoSource {
    public final boolean isScreencast;
    private final CapturerObserver observer = new CapturerObserver() {
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }
}
