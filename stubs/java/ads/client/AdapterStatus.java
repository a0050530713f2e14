// Stand-in for the Google Mobile Ads SDK's internal adapter status parcel.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class AdapterStatus implements Parcelable {
    public final String adapterName;
    public final boolean ready;
    public final String description;

    public AdapterStatus(String adapterName, boolean ready, String description) {
        this.adapterName = adapterName;
        this.ready = ready;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adapterName);
        dest.writeInt(ready ? 1 : 0);
        dest.writeString(description);
    }
}
