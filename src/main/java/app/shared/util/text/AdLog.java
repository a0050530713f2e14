package app.shared.util.text;

/** Message builder of the call screens. */
public class AdLog {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
