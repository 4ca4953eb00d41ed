// Stand-in for AndroidX Activity's ActivityResultCallback: only what this app uses (the type).
package androidx.activity.result;

/**
 * Declares no method here; the AndroidX interface has onActivityResult(O result).
 */
public interface ActivityResultCallback<O> {
}
