// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): the default video decoders.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
