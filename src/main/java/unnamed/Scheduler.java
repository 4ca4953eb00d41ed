package unnamed;

/** Runs a request; gives CoroutineState.COROUTINE_SUSPENDED when it has to wait. */
public interface Scheduler {
    /**
     * Callers must check for COROUTINE_SUSPENDED before treating the return value as a result.
     */
    Object execute(Request request, Target target);
}
