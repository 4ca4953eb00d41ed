package unnamed;

/** Period uid constants. */
public final class PeriodUids {
    public static final int OFFSET = 0;
}
