package unnamed;

/** Parses subtitle cues of one format. */
public interface CueParser {
}
