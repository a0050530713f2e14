// Stand-in for the Google Mobile Ads SDK's internal H5 ad event.
package ads.client;

public final class AdEvent {
    public final String category;
    public Long objectId;
    public String eventName;
    public Integer errorCode;

    public AdEvent(String category) {
        this.category = category;
    }
}
