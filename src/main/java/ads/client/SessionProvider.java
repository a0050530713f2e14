/*
 * Builds a new Session on each get() from a fresh context and signal source.
 */
package ads.client;

public final class SessionProvider implements Factory {

    public final TypedFactory<SessionContext> contextProvider;
    public final TypedFactory<SignalSource> signalsProvider;

    public SessionProvider(TypedFactory<SessionContext> contextProvider, TypedFactory<SignalSource> signalsProvider) {
        this.contextProvider = contextProvider;
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final Object get() {
        SessionContext context = contextProvider.get();
        // The signals factory must be a SignalsModule; anything else fails with
        // ClassCastException.
        SignalSource signals = ((SignalsModule) signalsProvider).provide();
        return new Session(context, signals);
    }
}
