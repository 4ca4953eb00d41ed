// Stand-in for ijkplayer's IjkMediaPlayer (a native player): only the members this app calls.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    private static boolean dotPort;

    public static void loadLibrariesOnce(Object libLoader) {
        // No native libraries to load in this stand-in.
    }

    public static void toggleDotPort(boolean enable) {
        dotPort = enable;
    }

    public static boolean isDotPort() {
        return dotPort;
    }
}
