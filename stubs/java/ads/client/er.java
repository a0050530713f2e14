// Stand-in for the Google Mobile Ads SDK's internal client singletons holder, with its flag reader.
package ads.client;

public class er {
    public static final er d = new er();

    public final Reader c = new Reader();

    public static class Reader {
        public <T> T a(cv<T> flag) {
            return FlagRegistry.INSTANCE.values.get(flag);
        }
    }
}
