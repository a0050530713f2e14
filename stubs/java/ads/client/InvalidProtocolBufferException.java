// Stand-in for the Google Mobile Ads SDK's internal protobuf InvalidProtocolBufferException.
package ads.client;

public class InvalidProtocolBufferException extends java.io.IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
