// Stand-in for the Google Mobile Ads SDK's internal typed provider.
package ads.client;

public interface TypedFactory<T> {
    T get();
}
