// Stand-in for the Google Mobile Ads SDK's internal event encoder (query-string form).
package ads.client;

import android.net.Uri;

import java.util.Map;

public class EventEncoder {
    public String encode(Map<String, String> event) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : event.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().getEncodedQuery();
    }
}
