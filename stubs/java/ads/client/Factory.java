// Stand-in for the Google Mobile Ads SDK's internal provider.
package ads.client;

public interface Factory {
    Object get();
}
