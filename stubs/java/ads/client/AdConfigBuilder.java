// Stand-in for the Google Mobile Ads SDK's internal builder of AdConfigMessage.
package ads.client;

public final class AdConfigBuilder {
}
