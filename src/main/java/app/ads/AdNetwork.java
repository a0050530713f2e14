package app.ads;

/**
 * Ad network codes of the config sequences: g/gs Google local/server id, f/fs Facebook local/server
 * id, a/as AppLovin local/server id, u Unity.
 */
public enum AdNetwork {
    g, gs, f, fs, a, as, u
}
