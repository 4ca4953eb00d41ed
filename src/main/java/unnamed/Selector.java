package unnamed;

/** An on/off setting: its label and how a choice is saved. */
public interface Selector {
    String getLabel(Object value);

    /**
     * Saves the choice made from the list, given as position and value.
     */
    void saveSetting(int position, Object value);
}
