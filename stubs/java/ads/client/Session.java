// Stand-in for the Google Mobile Ads SDK's internal session.
package ads.client;

public final class Session {
    public final SessionContext context;
    public final SignalSource signals;

    public Session(SessionContext context, SignalSource signals) {
        this.context = context;
        this.signals = signals;
    }
}
