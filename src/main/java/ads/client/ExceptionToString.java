package ads.client;

/** A default function implementation that returns empty string for an input exception. */
public final class ExceptionToString implements Transform {

    public static final Transform INSTANCE = new ExceptionToString();

    @Override
    public final Object apply(Object obj) {
        Exception exception = (Exception) obj;
        return "";
    }
}
