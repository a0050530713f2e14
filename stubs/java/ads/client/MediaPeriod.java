// Stand-in for ExoPlayer's MediaPeriod as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface MediaPeriod {
}
