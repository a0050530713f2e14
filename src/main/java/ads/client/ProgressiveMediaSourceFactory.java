/*
 * Factory that builds progressive media sources from a config, sharing one data source factory,
 * extractor loader and cache key factory across every source it creates.
 */
package ads.client;

import java.util.Objects;

public final class ProgressiveMediaSourceFactory implements MediaSourceFactory {

	public final ExtractorsLoader loader;
	public final DefaultCacheKeyFactory cacheKeyFactory;
	public final DataSourceFactory dataSourceFactory;
	public int bufferSize;

	public ProgressiveMediaSourceFactory(final DataSourceFactory dataSourceFactory, final ExtractorsProvider extractors) {
		// Starts at 1048576; because createMediaSource reads the field on each call, a later
		// change only affects sources created afterwards.
		this.bufferSize = 1048576;
		this.dataSourceFactory = dataSourceFactory;
		this.loader = new ExtractorsLoader(extractors);
		this.cacheKeyFactory = new DefaultCacheKeyFactory();
	}

	public final ProgressiveMediaSource createMediaSource(final MediaSourceConfig mediaSourceConfig) {
		// A config with a null uri fails here before any source is built.
		Objects.requireNonNull(mediaSourceConfig.uri);
		return new ProgressiveMediaSource(mediaSourceConfig, this.dataSourceFactory, this.loader, ExtractorFactories.DEFAULT, this.cacheKeyFactory, this.bufferSize, null);
	}
}
