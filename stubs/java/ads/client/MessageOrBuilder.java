// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite MessageLiteOrBuilder.
package ads.client;

public interface MessageOrBuilder {
}
