// Stand-in for the Google Mobile Ads SDK's internal ad request.
package ads.client;

import java.util.HashSet;
import java.util.Set;

public class pt {
    public final Set<String> testDevices;

    public pt(ot builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
