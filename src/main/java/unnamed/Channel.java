package unnamed;

/** A setting row: the text of a value and the choice of one. */
public interface Channel {
    String formatValue(Object value);

    void onSettingChanged(int i, Object obj);
}
