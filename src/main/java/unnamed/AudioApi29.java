/*
 * Wraps AudioAttributes.Builder.setAllowedCapturePolicy, which exists only from API 29.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes calls that need API 29. */
public final class AudioApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
