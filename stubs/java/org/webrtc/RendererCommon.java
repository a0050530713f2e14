// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): renderer callbacks.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }
}
