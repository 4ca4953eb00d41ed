package unnamed;

/** Player and view callbacks that an implementer may ignore. */
public interface DecoderCallbacks {
    void onReset();

    void onTimeUpdate(long timeUs);

    /**
     * An implementer that ignores this leaves the digest unchanged by the value.
     */
    void updateDigest(byte[] keyBytes, Object value, java.security.MessageDigest digest);

    void onScrollViewReady(androidx.core.widget.NestedScrollView view);
}
