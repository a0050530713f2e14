// Stand-in for the Google Mobile Ads SDK's internal video command handler.
package ads.client;

public class VideoCommandHandler {
    public AdWebView view;
}
