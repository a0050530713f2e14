/*
 * When run, sends a pubVideoCmd event carrying the stored parameter map to the handler's view. The
 * map is kept by reference, so changes made to it before run are seen.
 */
package ads.client;

import java.util.Map;

public final class PubVideoCommandTask implements Runnable {

    public final VideoCommandHandler handler;
    public final Map params;

    public PubVideoCommandTask(VideoCommandHandler handler, Map params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public final void run() {
        handler.view.dispatchEvent("pubVideoCmd", params);
    }
}
