// Stand-in for the Google Mobile Ads SDK's internal task running a target's work.
package ads.client;

public final class TargetTask implements Runnable {
    public final DispatchTarget target;

    public TargetTask(DispatchTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        if (target.work != null) {
            target.work.run();
        }
    }
}
