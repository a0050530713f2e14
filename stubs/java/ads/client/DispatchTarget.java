// Stand-in for the Google Mobile Ads SDK's internal dispatch target: its dispatcher and its work.
package ads.client;

public class DispatchTarget {
    public Dispatcher dispatcher;
    public Runnable work;
}
