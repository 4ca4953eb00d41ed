package unnamed;

/** The outcome of a scan: how many of the scanned positions matched. */
public class ScanResult {
    public final int kind;
    public final int start;
    public final int length;
    /**
     * count is how many of the length positions from start matched.
     */
    public final int count;

    public ScanResult(int kind, int start, int length, int count) {
        this.kind = kind;
        this.start = start;
        this.length = length;
        this.count = count;
    }
}
