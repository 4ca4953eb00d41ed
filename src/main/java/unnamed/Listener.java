/*
 * Both default methods do nothing, so implementers override only the callbacks they need.
 */
package unnamed;

public interface Listener {

    public default void consume(final Item item) {
    }

    public default void init(final TimeAdjuster adjuster, final TrackOutputFactory output, final TrackIdSource idSource) {
    }

}
