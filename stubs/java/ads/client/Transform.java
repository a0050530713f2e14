// Stand-in for the Google Mobile Ads SDK's internal function.
package ads.client;

public interface Transform {
    Object apply(Object input);
}
