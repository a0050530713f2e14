// Stand-in for the Google Mobile Ads SDK's internal listener event source.
package ads.client;

public class EventSource {
    public Object state;
}
