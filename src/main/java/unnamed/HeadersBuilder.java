package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Builds the headers of an RTSP message. */
public final class HeadersBuilder {
    /**
     * Names that differ only in case merge into one entry, and values keep the order they were
     * added in.
     */
    final TreeMap<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public HeadersBuilder(int kind) {
    }

    /** The headers every request and reply carries (Session only once there is one). */
    public HeadersBuilder(String userAgent, String sessionId, int cSeq) {
        add("CSeq", String.valueOf(cSeq));
        add("User-Agent", userAgent);
        // Session is left out while sessionId is null.
        if (sessionId != null) add("Session", sessionId);
    }

    public HeadersBuilder add(String name, String value) {
        // Name and value are trimmed, so "CSeq : 3" stores the name CSeq and the value 3.
        headers.computeIfAbsent(name.trim(), k -> new ArrayList<>()).add(value.trim());
        return this;
    }

    /** Header lines "Name: value"; a line without a name fails. */
    public HeadersBuilder addAll(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            // A line with no colon, or a colon at the start, fails; "Session: 12" splits into
            // Session and 12.
            Checks.checkArgument(colon > 0);
            add(line.substring(0, colon), line.substring(colon + 1));
        }
        return this;
    }

    public HeaderSet build() {
        return new HeaderSet(this);
    }
}
