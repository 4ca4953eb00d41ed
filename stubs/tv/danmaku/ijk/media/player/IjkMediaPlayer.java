// Stand-in for ijkplayer's IjkMediaPlayer (a native player): only the members this app calls.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static void loadLibrariesOnce(Object libLoader) {
        // No native libraries to load in this stand-in.
    }

    public static void toggleDotPort(boolean enable) {
        // The native player's option is not part of this stand-in.
    }
}
