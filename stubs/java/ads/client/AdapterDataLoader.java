// Stand-in for the Google Mobile Ads SDK's internal adapter-data signal writer.
package ads.client;

import android.os.Bundle;

public final class AdapterDataLoader implements Consumer<Bundle> {
    public final AdapterDataProvider provider;

    public AdapterDataLoader(AdapterDataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void accept(Bundle value) {
        value.putString("adapter_data", provider.adConfig.value);
    }
}
