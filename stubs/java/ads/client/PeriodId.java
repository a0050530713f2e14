// Stand-in for ExoPlayer's PeriodId as bundled in the Google Mobile Ads SDK.
package ads.client;

public interface PeriodId {
}
