// Stand-in for the Google Mobile Ads SDK's internal state listener.
package ads.client;

public interface StateListener {
    void onStateChanged(Object state);
}
