// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): the callbacks of description work.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
