// Stand-in for ExoPlayer's ExtractorsProvider as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface ExtractorsProvider {
}
