package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that dispatches units of Runnable work onto whatever thread implementation is appropriate for this component.
 */
public final class DispatchExecutor implements Executor {

    /**
     * Fixed at construction; any value outside 0 to 4 makes execute run the command synchronously
     * on the caller's thread.
     */
    public final int dispatch;

    public DispatchExecutor(final int dispatch) {
        this.dispatch = dispatch;
    }

    @Override public final void execute(final Runnable command) {
        // 0 and 3: new thread, 1 and 2: shared executors, 4: main handler, otherwise inline
        switch (this.dispatch) {
            case 0:
                new Thread(command).start();
                break;
            case 1:
                ExecutorHub.getInstance().executeBackground(command);
                break;
            case 2:
                ExecutorHub.getInstance().executeDelayed(command);
                break;
            // Behaves exactly like case 0; each call starts its own unpooled thread.
            case 3:
                new Thread(command).start();
                break;
            case 4:
                MainHandler.getHandler().post(command);
                break;
            // Runs inline, so any exception from the command reaches the caller of execute, unlike
            // the other branches.
            default:
                command.run();
                break;
        }
    }
}
