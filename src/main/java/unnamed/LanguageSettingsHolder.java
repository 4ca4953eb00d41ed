package unnamed;

/** Holds the settings screen whose language row a language choice updates. */
public class LanguageSettingsHolder {
    public final SettingsFragment helper;

    /**
     * Keeps a reference to the screen, so the screen lives as long as the holder.
     */
    public LanguageSettingsHolder(SettingsFragment helper) {
        this.helper = helper;
    }
}
