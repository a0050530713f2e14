// Stand-in for the Google Mobile Ads SDK's internal flag with its default value.
package ads.client;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T value() {
        return FlagRegistry.INSTANCE.values.get(this);
    }
}
