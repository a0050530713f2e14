/*
 * Builder for Signal messages, starting from the default instance.
 */
package ads.client;

public final class SignalBuilder extends MessageBuilder<Signal, SignalBuilder> implements MessageContract {

    public SignalBuilder() {
        super(Signal.defaultInstance());
    }

    /**
     * The token is ignored; both constructors start the same way.
     */
    public SignalBuilder(BuilderToken token) {
        super(Signal.defaultInstance());
    }
}
