// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): an audio source.
package org.webrtc;

public class AudioSource {
    public final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
