// Stand-in for Guava's ListenableFuture as the Google Mobile Ads SDK uses it (a completed value).
package ads.client;

public interface ListenableFuture<T> {
    T get();
}
