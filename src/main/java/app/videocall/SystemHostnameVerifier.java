/*
 * Shared, stateless HostnameVerifier that looks up HttpsURLConnection's current default verifier
 * on every call, so a later change to that default is picked up.
 */
package app.videocall;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
    public static final SystemHostnameVerifier instance = new SystemHostnameVerifier();

    // Delegates to the platform's default hostname check.
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
