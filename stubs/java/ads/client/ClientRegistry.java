// Stand-in for the Google Mobile Ads SDK's internal client registry.
package ads.client;

import java.util.Random;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final Random random = new Random();
}
