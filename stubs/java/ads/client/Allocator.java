// Stand-in for ExoPlayer's Allocator as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface Allocator {
}
