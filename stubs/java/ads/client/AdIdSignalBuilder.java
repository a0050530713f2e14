// Stand-in for the Google Mobile Ads SDK's internal builder of the advertising-id signal (copy on write after build).
package ads.client;

public final class AdIdSignalBuilder {
    public boolean needsCopy;
    public Object instance = new AdIdSignal();

    public void setId(String id) {
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        ((AdIdSignal) instance).id = id;
    }

    public void copyInstance() {
        instance = ((AdIdSignal) instance).copy();
    }

    public Object build() {
        needsCopy = true;
        return instance;
    }
}
