// Stand-in for the Google Mobile Ads SDK's internal event sampling flags.
package ads.client;

public final class SamplingFlags {
    public static final cv<Double> sampleRate = new cv<>("gads:event_sampling:rate", 0.0);
}
