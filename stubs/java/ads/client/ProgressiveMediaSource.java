// Stand-in for ExoPlayer's ProgressiveMediaSource as bundled in the Google Mobile Ads SDK.
package ads.client;

public final class ProgressiveMediaSource {
    public final MediaSourceConfig config;
    public final DataSourceFactory dataSourceFactory;
    public final ExtractorsLoader loader;
    public final Object extractorFactories;
    public final DefaultCacheKeyFactory cacheKeyFactory;
    public final int bufferSize;
    public final Object tag;

    /**
     * Only keeps its arguments; ExoPlayer's ProgressiveMediaSource is a media source that loads
     * the media.
     */
    public ProgressiveMediaSource(MediaSourceConfig config, DataSourceFactory dataSourceFactory, ExtractorsLoader loader, Object extractorFactories,
                                  DefaultCacheKeyFactory cacheKeyFactory, int bufferSize, Object tag) {
        this.config = config;
        this.dataSourceFactory = dataSourceFactory;
        this.loader = loader;
        this.extractorFactories = extractorFactories;
        this.cacheKeyFactory = cacheKeyFactory;
        this.bufferSize = bufferSize;
        this.tag = tag;
    }
}
