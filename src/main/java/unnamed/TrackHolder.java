package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A child media source: its uid (value), window offset (type) and period ids (list). */
public final class TrackHolder {
    public final List<LoadInfo> list = new ArrayList<>();
    public Object value;
    public int type;
}
