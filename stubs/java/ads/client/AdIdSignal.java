// Stand-in for the Google Mobile Ads SDK's internal advertising-id signal message.
package ads.client;

public final class AdIdSignal {
    public String id;
    public boolean limitAdTracking;
    public int setFields;

    public static AdIdSignalBuilder newBuilder() {
        return new AdIdSignalBuilder();
    }

    public static void setLimitAdTracking(Object instance, boolean limitAdTracking) {
        ((AdIdSignal) instance).limitAdTracking = limitAdTracking;
    }

    public static void markIdSet(Object instance) {
        ((AdIdSignal) instance).setFields |= 1;
    }

    AdIdSignal copy() {
        AdIdSignal copy = new AdIdSignal();
        copy.id = id;
        copy.limitAdTracking = limitAdTracking;
        copy.setFields = setFields;
        return copy;
    }
}
