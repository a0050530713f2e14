// Stand-in for the Google Mobile Ads SDK's internal event base.
package ads.client;

public class BaseEvent {
    public final int id;

    public BaseEvent(int id) {
        this.id = id;
    }
}
