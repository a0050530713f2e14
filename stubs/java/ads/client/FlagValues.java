// Stand-in for the Google Mobile Ads SDK's internal flag value store: no flag is set remotely here, so each reads its default.
package ads.client;

public final class FlagValues {
    public <T> T get(cv<T> flag) {
        return flag.defaultValue;
    }
}
