package app.ads.natives;

/** The same logging listener under the name that the native-ad builder's first step uses. */
public class GoogleNativeLoadLogger extends GoogleNativeFailListener {
}
