// Stand-in for the Google Mobile Ads SDK's internal protobuf builder token.
package ads.client;

public final class BuilderToken {
}
