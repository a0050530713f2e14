// Stand-in for the Google Mobile Ads SDK's internal dispatcher.
package ads.client;

public interface Dispatcher {
    void dispatch(Runnable task);
}
