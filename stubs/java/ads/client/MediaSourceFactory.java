// Stand-in for ExoPlayer's MediaSourceFactory as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface MediaSourceFactory {
}
