package unnamed;

/** What a drag resize works on: the player (a PlayerWindow or a ViewPanel) and the video size {width, height}. */
public class ResizeState {
    public final Object player;
    /**
     * Index 0 is the width and 1 the height. The array is shared, not copied.
     */
    public final int[] videoSize;

    public ResizeState(Object player, int[] videoSize) {
        this.player = player;
        this.videoSize = videoSize;
    }
}
