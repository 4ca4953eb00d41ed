package unnamed;

import java.util.concurrent.Executor;

/** The posters tasks go through; the default one runs them on the background pool. */
public final class PostingFactory {
    /**
     * A bound method reference: the ExecutorHub instance is taken once, when this class loads.
     */
    public static final Executor defaultPoster = ExecutorHub.getInstance()::executeBackground;
}
