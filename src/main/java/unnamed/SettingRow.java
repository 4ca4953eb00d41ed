package unnamed;

/** A row of the settings list. */
public class SettingRow {
    public final SettingItemWrapper item;

    public SettingRow(SettingItemWrapper item) {
        // Each row wraps exactly one item, fixed when the row is made.
        this.item = item;
    }
}
