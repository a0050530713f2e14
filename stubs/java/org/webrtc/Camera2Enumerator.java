// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): the Camera2 enumerator; this host has no Camera2.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
