/*
 * Encodes event maps and sends them on an executor when this sender was sampled in.
 */
package ads.client;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventSender {
    public final Map<String, String> cache = new HashMap<>();
    public final Executor executor;
    public final AdEventListener listener;
    public final EventEncoder encoder;
    public final boolean enabled;

    public EventSender(final Executor executor, AdEventListener listener, EventEncoder encoder) {
        this.executor = executor;
        this.listener = listener;
        // The sampling decision is made once per sender, so every event from one instance is
        // either sent or dropped.
        if (FlagRegistry.INSTANCE.values.get(Flags.overrideEventSampling)) {
            enabled = FlagRegistry.INSTANCE.values.get(Flags.eventSamplingEnabled);
        } else {
            // nextFloat is in [0, 1); with a rate of 0.1 about one sender in ten is enabled.
            enabled = ClientRegistry.INSTANCE.random.nextFloat() <= SamplingFlags.sampleRate.value().doubleValue();
        }
        this.encoder = encoder;
    }

    public final void send(Map<String, String> eventMap) {
        String eventString = encoder.encode(eventMap);
        if (enabled) {
            executor.execute(new SendEventTask(this, eventString));
        }
        // The encoded string reaches a_2.I0 whether or not it was sent.
        com.facebook.common.a_2.I0(eventString);
    }
}
