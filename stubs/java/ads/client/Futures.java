// Stand-in for Guava's Futures as the Google Mobile Ads SDK uses it.
package ads.client;

public final class Futures {
    public static <T> ListenableFuture<T> wrap(T value) {
        return () -> value;
    }
}
