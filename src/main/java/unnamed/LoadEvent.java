package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** One load as reported: task id, request, start time or duration and headers; LoadEvents fills in how it went. */
public final class LoadEvent {
    /** Gives each load task its id. */
    public static final AtomicLong idSource = new AtomicLong();
    public long taskId;
    public DataRequest dataSpec;
    public long startMs;
    public long durationMs;
    public Map<String, List<String>> headers;
    public String what;
    public int dataType;
    public IOException error;

    /**
     * For a finished load: taskId, dataSpec and startMs stay at zero or null.
     */
    public LoadEvent(long durationMs, Map<String, List<String>> headers) {
        this.durationMs = durationMs;
        this.headers = headers;
    }

    /**
     * For a starting load: durationMs stays 0 and headers stays null.
     */
    public LoadEvent(long taskId, DataRequest dataSpec, long startMs) {
        this.taskId = taskId;
        this.dataSpec = dataSpec;
        this.startMs = startMs;
    }
}
