/*
 * Maps MIME types and RFC 6381 codec strings onto track kinds and sample MIME types. It uses a
 * fixed table of codec prefixes, read in order. It keeps no state.
 */
package unnamed;

import java.util.Locale;

/** MIME type rules of the media code. */
public final class MimeTypes {
    private static final String[][] CODECS = {
        {"avc1", "video/avc"}, {"avc3", "video/avc"}, {"hev1", "video/hevc"}, {"hvc1", "video/hevc"},
        {"vp09", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"}, {"mp4a", "audio/mp4a-latm"},
        {"ac-3", "audio/ac3"}, {"ec-3", "audio/eac3"}, {"opus", "audio/opus"}};

    /** 1 audio, 2 video, 3 text, 4 image, -1 unknown or null. */
    public static int getTrackType(String mimeType) {
        // The text before the first '/' is the top-level type, and the match is case-sensitive.
        // For example, "video/avc" gives "video", which is 2. A null, or a string with no '/',
        // gives "" (indexOf is -1 and max makes it 0), which is -1.
        switch (mimeType == null ? "" : mimeType.substring(0, Math.max(0, mimeType.indexOf('/')))) {
            case "audio": return 1;
            case "video": return 2;
            case "text": return 3;
            case "image": return 4;
            default: return -1;
        }
    }

    public static boolean isImage(String mimeType) {
        return getTrackType(mimeType) == 4;
    }

    public static String getVideoMediaMimeType(String codecs) {
        return mediaMimeType(codecs, "video/");
    }

    public static String getAudioMediaMimeType(String codecs) {
        return mediaMimeType(codecs, "audio/");
    }

    /** The MIME type of the first codec in the comma-separated list that is of the given kind. */
    private static String mediaMimeType(String codecs, String kind) {
        if (codecs == null) {
            return null;
        }
        // The codecs are tried in list order, each trimmed and lower-cased. For example,
        // "avc1.64001F, mp4a.40.2" asked for "audio/" skips avc1, whose entry is video, and gives
        // "audio/mp4a-latm". No match gives null.
        for (String codec : codecs.split(",")) {
            codec = codec.trim().toLowerCase(Locale.ROOT);
            for (String[] entry : CODECS) {
                if (codec.startsWith(entry[0]) && entry[1].startsWith(kind)) {
                    return entry[1];
                }
            }
        }
        return null;
    }
}
