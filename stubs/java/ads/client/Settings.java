// Stand-in for the Google Mobile Ads SDK's internal Settings.
package ads.client;

public class Settings {
}
