// Stand-in for a fragment library class kept under its scrambled name: only what this app uses (its text form).
package androidx.fragment.app;

/** A fragment operation whose animator may be canceled. */
public class u8d2du5207u8d39u52ffu52ff {
}
