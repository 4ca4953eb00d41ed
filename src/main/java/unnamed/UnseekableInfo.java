package unnamed;

/** Seek information of a stream that can't be sought. */
public final class UnseekableInfo extends SeekInfo {
    public UnseekableInfo(long durationUs) {
        // The duration is kept even though seeking is off.
        super(durationUs, false);
    }
}
