// Stand-in for ExoPlayer's EventDispatcher as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface EventDispatcher {
}
