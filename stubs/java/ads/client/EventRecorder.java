// Stand-in for the Google Mobile Ads SDK's internal H5 ad event recorder (keeps the events).
package ads.client;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    public JsEngine jsEngine;
    public final List<AdEvent> events = new ArrayList<>();

    public void recordError(Long objectId, int errorCode) {
        AdEvent event = new AdEvent("interstitial");
        event.objectId = objectId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        record(event);
    }

    public void record(AdEvent event) {
        events.add(event);
    }
}
