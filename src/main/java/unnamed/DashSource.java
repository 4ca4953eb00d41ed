package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.C;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** A DASH stream's state: its manifest, the URI it is loaded from (manifestUri), and the server clock's offset (elapsedRealtimeOffsetMs). */
public final class DashSource {
    /** The SNTP server asked for the time by the "urn:mpeg:dash:utc:ntp" schemes. */
    public static String ntpHost = "time.android.com";
    /**
     * The standard NTP port.
     */
    public static int ntpPort = 123;
    public final Object lock = new Object();
    /**
     * SNTP results and errors are posted here, so the fields they set change on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LoadRunner loadRunner = new LoadRunner();
    public final LoadEvents eventDispatcher = new LoadEvents();
    public final LoadErrorPolicy errorPolicy = new LoadErrorPolicy();
    public final DataSourceFactory factory;
    /** Loads the manifest again. */
    public final Runnable refreshRunnable;
    public Uri manifestUri;
    public PlaylistHolder playlist;
    public PlaylistError playlistError;
    public boolean dynamic = true;
    public boolean prepared;
    public long lastUpdate = C.TIME_UNSET;
    /**
     * Stays TIME_UNSET if the SNTP sync fails, because handleError does not set it.
     */
    public long elapsedRealtimeOffsetMs = C.TIME_UNSET;
    public long lastLoad;
    public long lastLoadEnd;
    public int failures;
    public int firstPeriodId;

    public DashSource(DataSourceFactory factory, Uri uri, Runnable refreshRunnable) {
        this.factory = factory;
        this.manifestUri = uri;
        this.refreshRunnable = refreshRunnable;
    }

    /** Manifest and clock are settled; a dynamic manifest is then loaded again 5 s later. */
    public void onTimingResolved(boolean scheduleRefresh) {
        prepared = true;
        // playlist must be set before this runs. The manifest's flag is read here, not the dynamic
        // field.
        if (scheduleRefresh && playlist.dynamic) {
            // Each call posts another refresh, so two calls queue two refreshes.
            handler.postDelayed(refreshRunnable, 5000);
        }
    }

    /** The server time could not be learnt: the device clock is used as it is. */
    public void handleError(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        // prepared is still set, so playback goes on with the offset unset.
        onTimingResolved(true);
    }

    /**
     * Asks the SNTP server for the time on a thread of its own: one 48-byte request over UDP. With t0/t3 the device
     * clock at sending/receiving and t1/t2 the server's at receiving/sending, the server is ((t1 - t0) + (t2 - t3)) / 2
     * ahead of the device; the server time at t3 less the elapsed time then is elapsedRealtimeOffsetMs. A failure is reported.
     */
    public void syncNtp() {
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                // After 10 s, receive throws SocketTimeoutException, an IOException, which lands
                // in the catch.
                socket.setSoTimeout(10000);
                // One buffer carries the request and then the reply, which receive writes over it.
                byte[] buffer = new byte[48];
                buffer[0] = 0x1B; // no leap warning, version 3, client mode
                long t0 = System.currentTimeMillis();
                socket.send(new DatagramPacket(buffer, 48, InetAddress.getByName(ntpHost), ntpPort));
                socket.receive(new DatagramPacket(buffer, 48));
                long t3 = System.currentTimeMillis();
                // Read right after t3, so both values describe the same instant.
                long elapsed = SystemClock.elapsedRealtime();
                // Offset 32 holds the server's receive time and offset 40 its transmit time. For
                // example, t0 1000, t1 1600, t2 1610 and t3 1030 give (600 + 580) / 2 = 590 ms
                // ahead.
                long offset = ((ntpTime(buffer, 32) - t0) + (ntpTime(buffer, 40) - t3)) / 2;
                handler.post(() -> {
                    // Server time at t3 minus elapsed realtime, e.g. 1030 + 590 - 200 = 1420.
                    // Adding elapsedRealtime to this later gives server time.
                    elapsedRealtimeOffsetMs = t3 + offset - elapsed;
                    onTimingResolved(true);
                });
            } catch (IOException e) {
                // Failures are posted too, so handleError also runs on the main thread.
                handler.post(() -> handleError(e));
            }
        }, "SntpClient").start();
    }

    /** An NTP timestamp (seconds since 1900, then a 32-bit fraction) at the offset, as ms since 1970. */
    private static long ntpTime(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            // & 0xFF undoes the sign extension of Java's signed bytes.
            seconds = seconds << 8 | buffer[offset + i] & 0xFF;
            fraction = fraction << 8 | buffer[offset + 4 + i] & 0xFF;
        }
        // 2208988800 s is the span from 1900 to 1970. The fraction is in units of 1/2^32 s, e.g.
        // 0x80000000 adds 500 ms.
        return (seconds - 2208988800L) * 1000 + fraction * 1000 / 0x100000000L;
    }

    public void onLoadCanceled(ParsingLoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        // task.dataSource must be set; the event carries its last response headers.
        eventDispatcher.loadCanceled(new LoadEvent(loadDurationMs, task.dataSource.lastResponseHeaders), task.type);
    }
}
