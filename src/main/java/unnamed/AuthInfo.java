/*
 * Holds a server's authentication challenge and turns credentials into an Authorization header.
 * Basic encodes "name:password" directly. Digest hashes the credentials with realm, nonce, method
 * name and URI.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** How a server asks to be authenticated: mechanism 1 Basic, 2 Digest. */
public final class AuthInfo {
    public final int mechanism;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthInfo(int mechanism, String realm, String nonce, String opaque) {
        this.mechanism = mechanism;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization header of a request, for user info "name:password". */
    public String header(String userInfo, int method, Uri uri) {
        // NO_WRAP keeps the Base64 on one line, as a header value needs. Example: "a:b" gives
        // "Basic YTpi".
        if (mechanism == 1) return "Basic " + Base64.encodeToString(userInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Any mechanism other than 1 takes the Digest path. The split is at the first colon, so
        // the password may itself contain colons. With no colon, indexOf is -1 and substring
        // throws.
        int colon = userInfo.indexOf(':');
        String user = userInfo.substring(0, colon);
        String ha1 = md5(user + ":" + realm + ":" + userInfo.substring(colon + 1));
        // The Digest response without qop: MD5(HA1:nonce:HA2), where HA2 is MD5(method:uri) and
        // HA1 is MD5(user:realm:password).
        String response = md5(ha1 + ":" + nonce + ":" + md5(RtspUtil.methodName(method) + ":" + uri));
        return PlatformUtil.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                user, realm, nonce, uri, response) + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the 128-bit digest positive. %032x zero-pads it, so a digest starting
            // with a zero byte still gives 32 hex digits.
            return PlatformUtil.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
