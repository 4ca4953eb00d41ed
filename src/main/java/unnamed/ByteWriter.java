package unnamed;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends RTSP messages over a stream, on its own thread. */
public final class ByteWriter {
    public final OutputStream outputStream;
    /**
     * There is a single thread, so messages are written in the order send was called.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ByteWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /** The lines go out joined by CRLF. */
    public void send(ReadOnlyList<String> lines) {
        // String.join puts CRLF only between lines, none after the last. Encoding happens on the
        // caller's thread.
        byte[] bytes = String.join(RtspUtil.LINE_SEPARATOR, lines).getBytes(StandardCharsets.UTF_8);
        executor.execute(new DispatchRunnable(this, bytes, lines));
    }
}
