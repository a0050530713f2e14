// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): logging.
package org.webrtc;

public class Logging {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
