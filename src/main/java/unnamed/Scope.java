package unnamed;

/** Hears a loader that wants to load more. */
public interface Scope {
    /**
     * source tells which loader asked, since several may share one scope.
     */
    void onContinueLoadingRequested(ContinuousLoader source);
}
