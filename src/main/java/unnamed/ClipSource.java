package unnamed;

/** Where filtered text comes from. */
public interface ClipSource {
}
