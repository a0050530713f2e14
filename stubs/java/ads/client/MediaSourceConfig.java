// Stand-in for ExoPlayer's MediaItem as bundled in the Google Mobile Ads SDK.
package ads.client;

public class MediaSourceConfig {
    public Object uri;
}
