package unnamed;

/** Where settings change events are posted; the last one stays for late readers. */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();
    /**
     * volatile, so a read on any thread sees the latest post.
     */
    public volatile Object last;

    public static SettingsStore get() {
        return INSTANCE;
    }

    public void post(Object event) {
        last = event;
    }
}
