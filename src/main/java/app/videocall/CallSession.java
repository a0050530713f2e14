/*
 * Static holder for one shared instance that carries a Retrofit client.
 */
package app.videocall;

public class CallSession {

    public static CallSession instance;

    public retrofit2.Retrofit retrofit;
}
