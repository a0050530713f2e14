// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite builder contract.
package ads.client;

public interface MessageContract {
}
