/*
 * Bundle consumer that records the hardware-acceleration setting under "hw_accel"; a null setting
 * leaves the bundle untouched, so the key stays absent.
 */
package ads.client;

import android.os.Bundle;

public final class HardwareAccelerationSetter implements Consumer<Bundle> {

	public final Boolean hardwareAccelerated;

	public HardwareAccelerationSetter(final Boolean hardwareAccelerated) {
		this.hardwareAccelerated = hardwareAccelerated;
	}

	@Override
	public final void accept(final Bundle value) {
		if (this.hardwareAccelerated != null) {
			value.putBoolean("hw_accel", this.hardwareAccelerated);
		}
	}
}
