package unnamed;

/** The adapter an instance lookup hands its results to. */
public class FloatAdapter {
    public FloatAdapter(int kind) {
    }
}
