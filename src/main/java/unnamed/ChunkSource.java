package unnamed;

/** Reports the outcome of a profile install. */
public interface ChunkSource {
    /**
     * code identifies the outcome; data carries details such as an exception, or null.
     */
    void logResult(int code, java.io.Serializable data);

    void logDiagnostic();
}
