package unnamed;

/** Frame timings of an animation, in ms. */
public class TimingHolder {
    /**
     * All three in milliseconds; nothing here keeps them in any order.
     */
    public long baseDuration;
    public long scaledDuration;
    public long minDuration;
}
