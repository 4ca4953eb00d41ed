package unnamed;

/** A setting row: the text of a value and the choice of one; a choice dialog shows and hands them through. */
public interface Channel extends DecodeOptionListener {
    String formatValue(Object value);

    void onSettingChanged(int position, Object value);

    @Override
    default String getOptionLabel(Object option) {
        // Option labels are the row's value text, so the dialog and the row read alike.
        return formatValue(option);
    }

    @Override
    default void onOptionSelected(int position, Object value) {
        // A choice goes straight to onSettingChanged with the same position and value.
        onSettingChanged(position, value);
    }
}
