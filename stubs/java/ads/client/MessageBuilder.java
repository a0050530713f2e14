// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite message builder base.
package ads.client;

public class MessageBuilder<M, B extends MessageBuilder<M, B>> {
    public final M defaultInstance;

    public MessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
