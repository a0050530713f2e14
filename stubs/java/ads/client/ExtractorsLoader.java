// Stand-in for ExoPlayer's extractor holder as bundled in the Google Mobile Ads SDK.
package ads.client;

public final class ExtractorsLoader {
    public final ExtractorsProvider extractors;

    public ExtractorsLoader(ExtractorsProvider extractors) {
        this.extractors = extractors;
    }
}
