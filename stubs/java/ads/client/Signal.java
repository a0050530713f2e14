// Stand-in for the Google Mobile Ads SDK's internal signal message.
package ads.client;

public final class Signal {
    private static final Signal DEFAULT_INSTANCE = new Signal();

    public static Signal defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
