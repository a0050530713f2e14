package app.videocall;

import android.util.Log;

import java.util.Arrays;

/**
 * Shared stateless instance that only logs the room-full arguments.
 */
public final class FullRoomListener implements e.a.c.a_2.a_3 {
    public static final FullRoomListener instance = new FullRoomListener();

    @Override
    public final void a(Object[] objArr) {
        Log.e("SignallingClient", "full call() called with: args = [" + Arrays.toString(objArr) + "]");
    }
}
