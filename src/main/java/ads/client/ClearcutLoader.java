/*
 * Loads a Clearcut logger through dynamite when the logging flag is on.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

public final class ClearcutLoader {
    public boolean loaded;

    public ClearcutLogger logger;

    public ClearcutLoader(Context context) {
        Flags.initialize(context);
        // Flags.initialize must run before this lookup.
        if (FlagRegistry.INSTANCE.values.get(Flags.clearcutLoggingEnabled).booleanValue()) {
            try {
                // If initialize throws after this assignment, logger stays set but loaded remains
                // false, so callers must check loaded and not logger.
                this.logger = (ClearcutLogger) com.facebook.common.a_2.l0(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", ClearcutLoggerFactory.INSTANCE);
                this.logger.initialize(new ads.dynamic.ContextWrapper<>(context), "GMA_SDK");
                this.loaded = true;
            } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                com.facebook.common.a_2.Y2("Cannot dynamite load clearcut");
            }
        }
    }

    /**
     * Leaves logger null and loaded false.
     */
    public ClearcutLoader() {
    }
}
