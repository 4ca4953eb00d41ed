package unnamed;

/** Audio attributes of a player, as the platform's AudioAttributes takes them. */
public final class PlaybackAudioAttributes {
    public int contentType;
    public int flags;
    public int usage = 1;
    public int allowedCapturePolicy = 1;
    public int spatializationBehavior;
}
