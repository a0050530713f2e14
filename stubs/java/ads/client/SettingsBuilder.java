// Stand-in for the Google Mobile Ads SDK's internal settings builder.
package ads.client;

public final class SettingsBuilder {
    public Settings build() {
        return new Settings();
    }
}
