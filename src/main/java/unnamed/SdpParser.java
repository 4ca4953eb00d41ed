package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed SDP session description. Each field line "t=value" is kept under "t", and each
 * attribute "a=name:value" under its name; session-level ones in attributes, and each media
 * section (from its "m=" line on) in its own map in media.
 */
public final class SdpParser {
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Map<String, String>> media = new ArrayList<>();

    /** The version must be 0, and every line "x=...". */
    public static SdpParser parse(String text) throws RtspParseException {
        SdpParser sdp = new SdpParser();
        Map<String, String> section = sdp.attributes;
        // Splits on CRLF or bare LF; empty lines are skipped.
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty()) continue;
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw RtspParseException.createForMalformedManifest("Malformed SDP line: " + line, null);
            }
            String value = line.substring(2);
            // An m= line starts a new media section; it and every later line go there, never back
            // to the session map.
            if (line.charAt(0) == 'm') {
                section = new LinkedHashMap<>();
                sdp.media.add(section);
            }
            int colon = value.indexOf(':');
            // A repeated letter or attribute name keeps only its last value; an attribute without
            // a colon maps to an empty string.
            if (line.charAt(0) != 'a') section.put(line.substring(0, 1), value);
            else if (colon < 0) section.put(value, "");
            else section.put(value.substring(0, colon), value.substring(colon + 1));
        }
        // A missing v line fails here too.
        if (!"0".equals(sdp.attributes.get("v"))) {
            throw RtspParseException.createForMalformedManifest("Unsupported SDP version: " + sdp.attributes.get("v"), null);
        }
        return sdp;
    }
}
