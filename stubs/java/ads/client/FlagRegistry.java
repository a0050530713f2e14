// Stand-in for the Google Mobile Ads SDK's internal flag registry.
package ads.client;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final FlagValues values = new FlagValues();
}
