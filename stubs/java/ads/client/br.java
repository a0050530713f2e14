// Stand-in for the Google Mobile Ads SDK's internal ad loader source.
package ads.client;

public class br {
}
