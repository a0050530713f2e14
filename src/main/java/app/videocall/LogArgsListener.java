package app.videocall;

import android.util.Log;

import java.util.Arrays;

/**
 * Shared stateless instance that only logs the arguments it receives.
 */
public final class LogArgsListener implements e.a.c.a_2.a_3 {
    public static final LogArgsListener instance = new LogArgsListener();

    @Override
    public final void a(Object[] objArr) {
        Log.e("SignallingClient", "log call() called with: args = [" + Arrays.toString(objArr) + "]");
    }
}
