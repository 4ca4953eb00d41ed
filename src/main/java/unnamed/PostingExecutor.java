/*
 * Singleton executor that posts each task to a registry-held scheduler with a default poster and
 * ignores its scheduler argument.
 */
package unnamed;

public final class PostingExecutor extends BaseExecutor {

    public static final PostingExecutor instance = new PostingExecutor();

    @Override
    public final void execute(TaskScheduler scheduler, Runnable task) {
        ExecutorRegistry.holder.scheduler.postDelayed(task, PostingFactory.defaultPoster, false);
    }
}
