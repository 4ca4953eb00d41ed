package unnamed;

/** Where a zip file's central directory starts and how long it is. */
public class ScanCursorResult {
    public final int kind;
    /**
     * Only kind is final; offset and size stay zero until the scan sets them.
     */
    public long offset;
    public long size;

    public ScanCursorResult(int kind) {
        this.kind = kind;
    }
}
