package unnamed;

/** Maps a stream's timestamps onto the playback clock. */
public class TimeAdjuster {
}
