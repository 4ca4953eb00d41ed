package unnamed;

/** Hears a loader that wants to load more. */
public interface Scope {
    void onSettingChanged(ContinuousLoader source);
}
