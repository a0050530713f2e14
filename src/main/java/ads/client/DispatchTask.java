/*
 * When run, hands a new TargetTask for the owner's target to that target's own dispatcher.
 */
package ads.client;

public final class DispatchTask implements Runnable {

    public final TaskOwner owner;

    public DispatchTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.target.dispatcher.dispatch(new TargetTask(owner.target));
    }
}
