// Stand-in for the Google Mobile Ads SDK's internal JavaScript bridge info.
package ads.client;

public class JsBridgeInfo extends WebViewPayload {
}
