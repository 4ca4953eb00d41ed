package unnamed;

import java.util.Arrays;

/** The timelines of several sources one after another. */
public final class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CompositeTimeline(MediaTimeline... timelines) {
        // Periods are joined in argument order, e.g. timelines of 2 and 3 periods give 5.
        super(Arrays.stream(timelines).flatMap(t -> t.periods.stream()).toArray(PeriodInfo[]::new));
        this.timelines = timelines;
    }
}
