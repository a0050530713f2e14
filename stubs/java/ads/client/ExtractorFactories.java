// Stand-in for ExoPlayer's default extractor factories as bundled in the Google Mobile Ads SDK.
package ads.client;

public final class ExtractorFactories {
    public static final ExtractorFactories DEFAULT = new ExtractorFactories();
}
