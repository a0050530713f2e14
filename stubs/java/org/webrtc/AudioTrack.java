// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): an audio track.
package org.webrtc;

public class AudioTrack {
    public final String id;
    public final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        this.id = id;
        this.source = source;
    }
}
