// Stand-in for the Google Mobile Ads SDK's internal bundle consumer.
package ads.client;

public interface Consumer<T> {
    void accept(T value);
}
