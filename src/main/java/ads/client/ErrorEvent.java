/*
 * Event that pairs the advertiser id, passed to BaseEvent, with error details.
 */
package ads.client;

public final class ErrorEvent extends BaseEvent {
    public final ErrorDetails error;

    public ErrorEvent(int advertiserId, ErrorDetails error) {
        super(advertiserId);
        this.error = error;
    }
}
