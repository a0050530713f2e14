// Stand-in for the Google Mobile Ads SDK's internal SessionContext.
package ads.client;

public class SessionContext {
}
