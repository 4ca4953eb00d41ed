package unnamed;

import android.media.AudioAttributes;

/** Audio attributes of a player, as the platform's AudioAttributes takes them. */
public final class PlaybackAudioAttributes {
    public int contentType;
    public int flags;
    /**
     * Defaults to media usage, with capture allowed by any app.
     */
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_ALL;
    public int spatializationBehavior;
}
