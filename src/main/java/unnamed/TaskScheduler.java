package unnamed;

import java.util.concurrent.Executor;

/** Hands tasks to a poster, at once or behind the deferred work. */
public final class TaskScheduler {
    public void postDelayed(Runnable task, Executor poster, boolean delayed) {
        // A delayed task reaches the poster only when ExecutorHub runs the deferred step.
        if (delayed) ExecutorHub.getInstance().executeDelayed(() -> poster.execute(task));
        else poster.execute(task);
    }
}
