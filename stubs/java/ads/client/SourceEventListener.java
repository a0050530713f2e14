// Stand-in for ExoPlayer's SourceEventListener as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface SourceEventListener {
}
