// Stand-in for the Google Mobile Ads SDK's internal WebViewHolder.
package ads.client;

public class WebViewHolder {
}
