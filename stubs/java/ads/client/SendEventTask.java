// Stand-in for the Google Mobile Ads SDK's internal task handing an encoded event to the sender's listener.
package ads.client;

public final class SendEventTask implements Runnable {
    public final EventSender sender;
    public final String event;

    public SendEventTask(EventSender sender, String event) {
        this.sender = sender;
        this.event = event;
    }

    @Override
    public void run() {
        sender.listener.onEvent(event);
    }
}
