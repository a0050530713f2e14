// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): a video capturer.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    boolean isScreencast();
}
