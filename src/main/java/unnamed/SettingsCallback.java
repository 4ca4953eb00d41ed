package unnamed;

/** Passes a result (key, host, values) on to its listener. */
public interface SettingsCallback {
    void forwardDohSetting(String key, String host, java.util.HashMap values);
}
