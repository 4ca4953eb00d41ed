package unnamed;

/** Plays subtitle captions along with a media player. */
public interface SubtitleEngine {
}
