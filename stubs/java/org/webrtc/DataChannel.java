// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): a data channel.
package org.webrtc;

public class DataChannel {
}
