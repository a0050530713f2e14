// Stand-in for ExoPlayer's TrackGroupArray as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface TrackGroupArray {
}
