// Stand-in for the Google Mobile Ads SDK's internal builder of PayloadMessage.
package ads.client;

public final class PayloadBuilder {
    public final Object token;

    public PayloadBuilder(Object token) {
        this.token = token;
    }
}
