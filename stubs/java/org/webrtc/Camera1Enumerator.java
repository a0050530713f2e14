// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): the device's cameras: a front and a back one, captured nowhere.
// Setting: the system property webrtc.nocamera=true makes a device with no camera (no device names).
package org.webrtc;

import android.content.Context;

public class Camera1Enumerator implements CameraEnumerator {
    public static final String NO_CAMERA = "webrtc.nocamera";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return Boolean.getBoolean(NO_CAMERA) ? new String[0] : new String[]{"front", "back"};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.equals("front");
    }

    @Override
    public CameraVideoCapturer createCapturer(final String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
            String camera = deviceName;
            boolean capturing;

            @Override
            public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
                capturing = true;
            }

            @Override
            public boolean isScreencast() {
                return false;
            }

            @Override
            public void switchCamera(CameraSwitchHandler handler) {
                camera = isFrontFacing(camera) ? "back" : "front";
            }
        };
    }
}
