// Stand-in for ExoPlayer's Timeline as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface Timeline {
}
