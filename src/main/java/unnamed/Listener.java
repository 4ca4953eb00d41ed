package unnamed;

public interface Listener {

    public default void purchase(final Item item) {
    }

    public default void complete(final TimeAdjuster adjuster, final TrackOutputFactory output, final TrackIdSource idSource) {
    }

}
