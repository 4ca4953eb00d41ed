package unnamed;

/** Runs tasks for a scheduler context in its own way. */
public abstract class BaseExecutor {
    /**
     * Each subclass decides how and on which thread the task runs.
     */
    public abstract void execute(TaskScheduler scheduler, Runnable task);
}
