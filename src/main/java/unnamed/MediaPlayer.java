/*
 * Covers what a video view needs from a player: playback control, position and buffering queries,
 * speed, video size, scale type and release.
 */
package unnamed;

/** The calls a video view makes on its player. */
public interface MediaPlayer {
    void start();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    boolean isBuffering();

    long getDuration();

    long getCurrentPosition();

    int getBufferedPercentage();

    float getSpeed();

    void setSpeed(float speed);

    long getTcpSpeed();

    int[] getVideoSize();

    void setScreenScaleType(int type);

    void setUpFrames();

    void release();
}
