// Stand-in for the Google Mobile Ads SDK's internal signal future provider.
package ads.client;

public interface FutureProvider<T> {
    ListenableFuture<T> getAdapterDataFuture();
}
