package unnamed;

/** A choice dialog's callback: the label of an option and what choosing it does. */
public interface DecodeOptionListener {
    /**
     * The returned label is what the dialog shows for that option.
     */
    String getOptionLabel(Object option);

    void onOptionSelected(int position, Object value);
}
