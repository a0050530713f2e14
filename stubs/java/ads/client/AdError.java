// Stand-in for the Google Mobile Ads SDK's internal ad error parcel.
package ads.client;

public class AdError {
    public int code;
}
