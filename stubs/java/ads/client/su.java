// Stand-in for the Google Mobile Ads SDK's internal video options parcel.
package ads.client;

import com.google.android.gms.ads.VideoOptions;

public class su {
    public final boolean startMuted;

    public su(VideoOptions options) {
        this.startMuted = options.getStartMuted();
    }
}
