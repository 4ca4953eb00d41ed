package unnamed;

/** A settings change event: its type and value. */
public class SettingEvent {
    public final int type;
    /**
     * A Boolean, so value can be null as well as true or false.
     */
    public final Boolean value;

    public SettingEvent(int type, Boolean value) {
        this.type = type;
        this.value = value;
    }
}
