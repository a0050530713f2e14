// Stand-in for ExoPlayer's cache key factory as bundled in the Google Mobile Ads SDK.
package ads.client;

public final class DefaultCacheKeyFactory {
}
