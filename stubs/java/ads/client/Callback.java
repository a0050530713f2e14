// Stand-in for the Google Mobile Ads SDK's internal listener callback.
package ads.client;

public interface Callback {
    void accept(Object listener);
}
