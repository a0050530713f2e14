/*
 * Reads the device advertising ID from Google Play services and returns it as an AdIdSignal
 * message. call() starts an AdvertisingIdClient, fetches its Info, shortens a UUID-form id to
 * Base64, and then sets the id, the limit-ad-tracking flag and the id-set marker on one builder.
 * Play services errors and IOException pass through to the caller.
 */
package ads.client;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AdIdFetcher implements Callable {
    public final ContextSource contextSource;

    public AdIdFetcher(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object call() throws com.google.android.gms.common.GooglePlayServicesNotAvailableException, com.google.android.gms.common.GooglePlayServicesRepairableException, IOException {
        Context context = contextSource.context;
        AdIdSignalBuilder signalBuilder = AdIdSignal.newBuilder();
        AdvertisingIdClient client = new AdvertisingIdClient(context);
        client.start();
        AdvertisingIdClient.Info info = client.getInfo();
        String id = info.getId();
        // Only an 8-4-4-4-12 hex id is re-encoded; any other non-null id is kept as returned.
        if (id != null && id.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
            UUID uuid = UUID.fromString(id);
            byte[] array = new byte[16];
            ByteBuffer wrap = ByteBuffer.wrap(array);
            wrap.putLong(uuid.getMostSignificantBits());
            wrap.putLong(uuid.getLeastSignificantBits());
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the 16 bytes become 22
            // characters instead of the 36-character UUID text.
            id = Base64.encodeToString(array, 11);
        }
        if (id != null) {
            signalBuilder.setId(id);
            boolean isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
            if (signalBuilder.needsCopy) {
                signalBuilder.copyInstance();
                signalBuilder.needsCopy = false;
            }
            AdIdSignal.setLimitAdTracking(signalBuilder.instance, isLimitAdTrackingEnabled);
            if (signalBuilder.needsCopy) {
                signalBuilder.copyInstance();
                signalBuilder.needsCopy = false;
            }
            AdIdSignal.markIdSet(signalBuilder.instance);
        }

        // A null id leaves the builder untouched, so the message comes back with no id and no
        // tracking flag.
        return signalBuilder.build();
    }
}
