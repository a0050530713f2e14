/*
 * Forwards the source's current state to a StateListener; any other listener type fails with
 * ClassCastException.
 */
package ads.client;

public final class CallbackAdapter implements Callback {
    public final EventSource source;

    public CallbackAdapter(EventSource source) {
        this.source = source;
    }

    @Override
    public final void accept(Object listener) {
        ((StateListener) listener).onStateChanged(source.state);
    }
}
