// Stand-in for the Google Mobile Ads SDK's internal ad request builder data.
package ads.client;

import java.util.HashSet;
import java.util.Set;

public class ot {
    public final Set<String> d = new HashSet<>();
}
