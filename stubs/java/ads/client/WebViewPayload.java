// Stand-in for the Google Mobile Ads SDK's internal WebViewPayload.
package ads.client;

public class WebViewPayload {
}
