// Stand-in for ExoPlayer's DataSourceFactory as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface DataSourceFactory {
}
