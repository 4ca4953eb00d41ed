package unnamed;

/** A settings item and the fragment that shows it. */
public class SettingItemWrapper {
    public final SettingsFragment fragment;

    public SettingItemWrapper(SettingsFragment fragment) {
        // The fragment is fixed when the wrapper is made and never changes.
        this.fragment = fragment;
    }
}
