package unnamed;

/** A setting chosen from a list: labels its values and saves the chosen one. */
public interface SelectListener {
    /**
     * Gives the label shown for a value in the list.
     */
    String describeValue(Object value);

    void onSettingChanged(int id, Object value);

    void saveDanmuSpeed(Object value);
}
