// Stand-in for the Google Mobile Ads SDK's internal event ping listener.
package ads.client;

public interface AdEventListener {
    void onEvent(String event);
}
