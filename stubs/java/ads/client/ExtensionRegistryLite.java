// Stand-in for the Google Mobile Ads SDK's internal protobuf ExtensionRegistryLite.
package ads.client;

public final class ExtensionRegistryLite {
}
