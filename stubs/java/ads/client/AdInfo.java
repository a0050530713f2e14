// Stand-in for the Google Mobile Ads SDK's internal ad object info.
package ads.client;

public class AdInfo {
    public Long objectId;
}
