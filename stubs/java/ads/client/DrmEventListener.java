// Stand-in for ExoPlayer's DrmEventListener as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface DrmEventListener {
}
