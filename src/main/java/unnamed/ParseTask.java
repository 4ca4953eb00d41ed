/*
 * Points the controller at a new address and queues a parse job on the controller's executor.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/** Starts parsing an address with a parser, off the main thread. */
public final class ParseTask implements Runnable {
    private final ParseController controller;
    private final ParseBean bean;
    private final String url;

    public ParseTask(ParseController controller, ParseBean bean, String url, int kind) {
        this.controller = controller;
        this.bean = bean;
        this.url = url;
    }

    @Override
    public void run() {
        // The controller's parse reads webUrl, so it is set before the job is queued. The
        // single-thread executor runs jobs in the order they were queued.
        controller.webUrl = url;
        controller.executor.execute(new DispatchRunnable(21, controller, bean));
    }
}
