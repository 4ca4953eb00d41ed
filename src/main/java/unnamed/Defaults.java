package unnamed;

/** Default values of settings. */
public class Defaults {
    /**
     * A boxed constant; compare it with equals or unbox it rather than using ==.
     */
    public static final Boolean MODE_I99 = Boolean.FALSE;
}
