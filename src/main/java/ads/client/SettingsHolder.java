/*
 * Wraps Settings so holders compare and hash by their settings.
 */
package ads.client;

public final class SettingsHolder {

    /**
     * Default settings.
     */
    public static final SettingsHolder DEFAULT;
    static {
        // Built once at class load from the builder's defaults.
        DEFAULT = new SettingsHolder(new SettingsBuilder().build());
    }

    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsHolder)) {
            return false;
        }
        // Two holders with equal settings are equal; a null settings field throws here and in
        // hashCode.
        return settings.equals(((SettingsHolder) obj).settings);
    }

    @Override
    public final int hashCode() {
        // Matches equals so equal holders hash alike.
        return settings.hashCode();
    }

}
