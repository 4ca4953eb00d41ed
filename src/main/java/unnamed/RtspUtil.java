/*
 * Static helpers for RTSP text. A method is its index in a fixed name list, and parsers turn
 * Public, Session and WWW-Authenticate header values into method lists, a SessionHeader and an
 * AuthInfo, throwing RtspParseException on text they can't read. Credentials are also split off
 * and stripped from URIs here.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP text: message lines, methods (by number), credentials and the Session and WWW-Authenticate headers. */
public final class RtspUtil {
    /**
     * RTSP lines end with CR LF.
     */
    public static final String LINE_SEPARATOR = "\r\n";
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.+)");
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    /**
     * The empty first name reserves 0, so real methods run from 1 to 12. The order fixes each
     * number: DESCRIBE is 2 and OPTIONS 4.
     */
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    /**
     * An id of word characters, $, -, . or +, optionally followed by ";timeout=" or "; timeout="
     * and a number of seconds.
     */
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTHENTICATE = Pattern.compile("(Basic|Digest) (.+)");
    /**
     * Matches each name=value pair, with quotes optional; a value stops at a quote or a comma.
     */
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"?([^\",]*)\"?");

    public static String methodName(int method) {
        // A number outside 0..12 throws IndexOutOfBoundsException, and 0 gives the empty name.
        return METHODS.get(method);
    }

    /** An unknown method fails. */
    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        // Fails both for names not in the list (-1) and for the empty name (0).
        Checks.checkArgument(method > 0);
        return method;
    }

    /** The methods of a Public header ("OPTIONS, DESCRIBE"); none without one. */
    public static List<Integer> parseMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        // Names are trimmed, so "OPTIONS, DESCRIBE" gives [4, 2]. An empty header splits into one
        // empty name and fails.
        if (header != null) for (String name : header.split(",")) methods.add(parseMethod(name.trim()));
        return methods;
    }

    public static Uri removeUserInfo(Uri uri) {
        String authority = uri.getEncodedAuthority();
        // Keeps only what follows the first '@': user:pw@host:554 becomes host:554. Without an
        // '@', the same Uri comes back.
        int at = authority == null ? -1 : authority.indexOf('@');
        return at < 0 ? uri : uri.buildUpon().encodedAuthority(authority.substring(at + 1)).build();
    }

    /** "user:password", or null when the URI has no such credentials. */
    public static String parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // A user name alone, without a colon, counts as no credentials.
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }

    /** "id" or "id;timeout=seconds" (60 s when not given). */
    public static SessionHeader parseSessionHeader(String value) throws RtspParseException {
        Matcher matcher = SESSION.matcher(value);
        if (!matcher.matches()) throw RtspParseException.createForMalformedManifest("Invalid Session header: " + value, null);
        // Seconds become milliseconds: timeout=30 gives 30000, and no timeout gives 60000.
        String timeout = matcher.group(2);
        return new SessionHeader(matcher.group(1), timeout == null ? 60_000 : Long.parseLong(timeout) * 1000);
    }

    /** Basic needs a realm, Digest a realm and a nonce. */
    public static AuthInfo parseAuthenticateHeader(String header) throws RtspParseException {
        Matcher matcher = AUTHENTICATE.matcher(header);
        boolean valid = matcher.matches();
        // A header that matches neither Basic nor Digest gets no parameters, so it fails the realm
        // check.
        boolean digest = valid && matcher.group(1).equals("Digest");
        Map<String, String> params = new HashMap<>();
        // find scans the whole parameter string, so pairs may be separated by commas, spaces or
        // both. Names are lowercased so that Realm and realm match.
        for (Matcher param = AUTH_PARAM.matcher(valid ? matcher.group(2) : ""); param.find(); ) {
            params.put(param.group(1).toLowerCase(Locale.US), param.group(2));
        }
        if (params.get("realm") == null || digest && params.get("nonce") == null) {
            throw RtspParseException.createForMalformedManifest("Invalid WWW-Authenticate header: " + header, null);
        }
        // Type 2 is Digest and 1 is Basic. opaque may be null, and nonce may be null only for
        // Basic.
        return new AuthInfo(digest ? 2 : 1, params.get("realm"), params.get("nonce"), params.get("opaque"));
    }
}
