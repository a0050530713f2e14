// Stand-in for the Google Mobile Ads SDK's internal SessionResponse.
package ads.client;

public class SessionResponse {
}
