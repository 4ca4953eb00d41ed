/*
 * Parses an RTP-Info header into one entry per track. Each entry holds the track URI resolved
 * against the session URI, its first sequence number and its RTP timestamp, and the entries come
 * back as a ReadOnlyList.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One track's entry of an RTP-Info header: its URI, first sequence number and RTP timestamp. */
public final class RtpInfoParser {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public RtpInfoParser(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** "url=trackID=1;seq=5;rtptime=9,url=..." (url under the session URI); each needs url and seq or rtptime (else -1). */
    public static ReadOnlyList<RtpInfoParser> parse(Uri sessionUri, String header) throws RtspParseException {
        List<RtpInfoParser> entries = new ArrayList<>();
        // Splits on each comma, then each entry on each semicolon. Only the first "=" separates
        // name from value, so url=trackID=1 keeps "trackID=1" as its value.
        for (String entry : header.split(",")) {
            Map<String, String> values = new HashMap<>();
            for (String attribute : entry.split(";")) {
                String[] pair = attribute.trim().split("=", 2);
                // An attribute without "=" maps to an empty value, and a repeated name keeps its
                // last value.
                values.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            String url = values.get("url");
            try {
                // Rejects an entry with no url, or with neither seq nor rtptime.
                Checks.checkArgument(url != null && (values.containsKey("seq") || values.containsKey("rtptime")));
                Uri uri = Uri.parse(url);
                entries.add(new RtpInfoParser(uri.isAbsolute() ? uri : Uri.withAppendedPath(sessionUri, url),
                        Integer.parseInt(values.getOrDefault("seq", "-1")), Long.parseLong(values.getOrDefault("rtptime", "-1"))));
            } catch (IllegalArgumentException e) {
                throw RtspParseException.createForMalformedManifest("Invalid RTP-Info: " + entry, e);
            }
        }
        return ReadOnlyList.copyOf(entries);
    }
}
