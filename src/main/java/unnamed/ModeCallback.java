package unnamed;

/** Told when an action mode has ended. */
public interface ModeCallback {
    void onSupportActionModeFinished(ActionContext actionContext);
}
