/*
 * Socket.IO listener that only logs its arguments at error level under the tag "full". It is
 * shared as one stateless instance.
 */
package app.videocall;

import android.util.Log;

import java.util.Arrays;

public final class FullRoomListener implements io.socket.emitter.Emitter.Listener {
    public static final FullRoomListener instance = new FullRoomListener();

    @Override
    public final void call(Object... args) {
        Log.e("SignallingClient", "full call() called with: args = [" + Arrays.toString(args) + "]");
    }
}
