// Stand-in for the Google Mobile Ads SDK's internal flag value store (set values, else defaults).
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagValues {
    private final Map<Flag<?>, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Flag<T> flag) {
        Object value = values.get(flag);
        return value != null ? (T) value : flag.defaultValue;
    }

    public <T> void set(Flag<T> flag, T value) {
        values.put(flag, value);
    }
}
