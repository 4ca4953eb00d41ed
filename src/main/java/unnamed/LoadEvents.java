/*
 * Records load events in the order reported, stamping each with a label and data type before
 * appending it to a copy-on-write list, which readers can iterate while loads keep adding to it.
 */
package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The load events of a media source, oldest first, for whoever follows its loads. */
public final class LoadEvents {
    public final List<LoadEvent> events = new CopyOnWriteArrayList<>();

    /**
     * The passed event itself is changed and stored, so adding one event object twice leaves both
     * entries showing the last label.
     */
    private void add(String what, LoadEvent event, int dataType) {
        event.what = what;
        event.dataType = dataType;
        events.add(event);
    }

    public void loadStarted(LoadEvent event, int dataType, int trackType, Format format, int selectionReason, Object selectionData, long mediaStartMs, long mediaEndMs) {
        add("started", event, dataType);
    }

    public void loadCompleted(LoadEvent event, int dataType) {
        add("completed", event, dataType);
    }

    public void loadCanceled(LoadEvent event, int dataType) {
        add("canceled", event, dataType);
    }

    /** wasCanceled: no retry follows. */
    public void loadError(LoadEvent event, int dataType, IOException error, boolean wasCanceled) {
        event.error = error;
        // A canceled error is labelled failed and one that will be retried is labelled error; the
        // exception is kept on the event either way.
        add(wasCanceled ? "failed" : "error", event, dataType);
    }
}
