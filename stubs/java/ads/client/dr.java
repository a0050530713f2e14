// Stand-in for the Google Mobile Ads SDK's internal client holder of the ad loader source.
package ads.client;

public class dr {
    public static final dr f = new dr();

    public final br b = new br();
}
