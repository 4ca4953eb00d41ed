package unnamed;

/** What a drag resize works on: the player (a PlayerWindow or a ViewPanel) and the video size {width, height}. */
public class ResizeState {
    public final Object primary;
    public final int[] secondary;

    public ResizeState(Object player, int[] videoSize) {
        this.primary = player;
        this.secondary = videoSize;
    }
}
