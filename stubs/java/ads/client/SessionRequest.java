// Stand-in for the Google Mobile Ads SDK's internal SessionRequest.
package ads.client;

public class SessionRequest {
}
