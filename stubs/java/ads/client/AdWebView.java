// Stand-in for the Google Mobile Ads SDK's internal ad web view.
package ads.client;

import java.util.Map;

public interface AdWebView {
    void dispatchEvent(String event, Map params);
}
