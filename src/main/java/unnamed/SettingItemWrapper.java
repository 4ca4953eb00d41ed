package unnamed;

/** A settings item and the fragment that shows it. */
public class SettingItemWrapper {
    public final SettingsFragment target;

    public SettingItemWrapper(SettingsFragment target) {
        this.target = target;
    }
}
