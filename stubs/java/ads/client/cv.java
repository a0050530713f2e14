// Stand-in for the Google Mobile Ads SDK's internal flag with its default value.
package ads.client;

public class cv<T> {
    public final String name;
    public final T defaultValue;

    public cv(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T value() {
        return FlagRegistry.INSTANCE.values.get(this);
    }
}
