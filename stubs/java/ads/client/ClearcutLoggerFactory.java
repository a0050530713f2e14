// Stand-in for the Google Mobile Ads SDK's internal remote clearcut logger creator.
package ads.client;

public final class ClearcutLoggerFactory {
    public static final ClearcutLoggerFactory INSTANCE = new ClearcutLoggerFactory();
}
