package unnamed;

/** A settings-dialog choice: its label, and what picking it does. */
public interface ActionListener {
    /**
     * The label the dialog shows for value.
     */
    String formatSettingValue(Object value);

    void onSettingChanged(int position, Object value);
}
