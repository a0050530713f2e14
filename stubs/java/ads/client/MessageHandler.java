// Stand-in for the Google Mobile Ads SDK's internal web view message handler.
package ads.client;

import java.util.Map;

public interface MessageHandler<T> {
    void handle(T message, Map<String, String> params);
}
