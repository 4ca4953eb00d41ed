package unnamed;

/** A solver variable: the strength it has at each of the nine priority levels. */
public class Options {
    /**
     * Indexed by priority level 0 to 8; all start at zero.
     */
    public final float[] strengths = new float[9];
}
