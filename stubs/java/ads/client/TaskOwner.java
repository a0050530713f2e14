// Stand-in for the Google Mobile Ads SDK's internal task owner.
package ads.client;

public class TaskOwner {
    public DispatchTarget target;
}
