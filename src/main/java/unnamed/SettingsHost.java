package unnamed;

/** Hosts settings pages; a page reaches its settings screen through it. */
public interface SettingsHost {
}
