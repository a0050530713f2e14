// Stand-in for the Google Mobile Ads SDK's internal SignalSource.
package ads.client;

public class SignalSource {
}
