// Stand-in for the Google Mobile Ads SDK's internal event sampling flags.
package ads.client;

public final class SamplingFlags {
    public static final Flag<String> sampleLabel = new Flag<>("gads:event_sampling:label", "");
    public static final Flag<Double> sampleRate = new Flag<>("gads:event_sampling:rate", 0.0);
}
