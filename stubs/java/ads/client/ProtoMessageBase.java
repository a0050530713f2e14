// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite message base: default instances, builders, parsing.
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase<M extends ProtoMessageBase<M, B>, B> {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // method - 1: 0 = initialized flag, 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    /** Only an empty payload can be read: this stand-in holds no message schema. */
    @SuppressWarnings("unchecked")
    public static <T> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        if (data.size() != 0) {
            throw new InvalidProtocolBufferException("No schema to parse " + defaultInstance.getClass().getName());
        }
        return (T) ((ProtoMessageBase<?, ?>) defaultInstance).dynamicMethod(4, null, null);
    }
}
