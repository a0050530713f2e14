// Stand-in for the Google Mobile Ads SDK's internal ad request configuration.
package ads.client;

public class AdRequestConfig {
    public String value;
}
