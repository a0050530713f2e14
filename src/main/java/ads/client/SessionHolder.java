/*
 * Mutable pair of a session request and its response; both start null.
 */
package ads.client;

public final class SessionHolder {

    public SessionRequest request;

    public SessionResponse response;

}
