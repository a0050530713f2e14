// Stand-in for the Google Play services ObjectWrapper (its constructor is not public).
package ads.dynamic;

public final class ContextWrapper<T> {
    public final T wrapped;

    public ContextWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
