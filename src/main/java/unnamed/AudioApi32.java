/*
 * Wraps AudioAttributes.Builder.setSpatializationBehavior, which exists only from API 32.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes calls that need API 32. */
public final class AudioApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
