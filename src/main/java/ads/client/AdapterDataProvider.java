package ads.client;

import android.os.Bundle;

public final class AdapterDataProvider implements FutureProvider<Consumer<Bundle>> {
  public AdapterDataProvider(AdRequestConfig adConfig) {
    this.adConfig = adConfig;
  }

  /**
   * Returns a future of an {@link AdapterDataLoader} when the request config carries a non-empty
   * value, or a future of null otherwise.
   */
  @Override
  public final ListenableFuture<Consumer<Bundle>> getAdapterDataFuture() {
    AdapterDataLoader fetch = null;

    if (this.adConfig != null) {
      if (this.adConfig.value != null && !this.adConfig.value.isEmpty()) {
        fetch = new AdapterDataLoader(this);
      }
    }

    return Futures.wrap(fetch);
  }

  public final AdRequestConfig adConfig;
}
