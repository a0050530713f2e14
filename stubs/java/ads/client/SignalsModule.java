// Stand-in for the Google Mobile Ads SDK's internal signals module.
package ads.client;

public class SignalsModule implements TypedFactory<SignalSource> {
    public SignalSource provide() {
        return new SignalSource();
    }

    @Override
    public SignalSource get() {
        return provide();
    }
}
