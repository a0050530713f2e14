/*
 * Bundle consumer that nests the held adapter data under "installed_adapter_data" and skips the
 * write when that bundle has no entries.
 */
package ads.client;

import android.os.Bundle;

public final class InstalledAdapterData implements Consumer<Bundle> {
  public InstalledAdapterData(Bundle adapterData) {
    this.adapterData = adapterData;
  }

  @Override
  public final void accept(Bundle value) {
    if (!this.adapterData.isEmpty()) {
      value.putBundle("installed_adapter_data", this.adapterData);
    }
  }

  public final Bundle adapterData;
}
