package unnamed;

/** The id of a media period: its window sequence (type) and period uid (name). */
public final class LoadInfo {
    public final int type;
    public final Object name;

    public LoadInfo(int type, Object name) {
        this.type = type;
        this.name = name;
    }

    /** The same period under another uid. */
    public LoadInfo create(Object name) {
        return new LoadInfo(type, name);
    }
}
