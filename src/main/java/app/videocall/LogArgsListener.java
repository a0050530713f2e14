/*
 * Shared, stateless Socket.IO listener that only logs its arguments at error level under the tag
 * "log".
 */
package app.videocall;

import android.util.Log;

import java.util.Arrays;

public final class LogArgsListener implements io.socket.emitter.Emitter.Listener {
    public static final LogArgsListener instance = new LogArgsListener();

    @Override
    public final void call(Object... args) {
        Log.e("SignallingClient", "log call() called with: args = [" + Arrays.toString(args) + "]");
    }
}
