// Stand-in for the Google Play services DynamiteModule.LoadingException (its constructors are not public).
package ads.client;

public class DynamiteLoadException extends Exception {
    public DynamiteLoadException(String message) {
        super(message);
    }
}
