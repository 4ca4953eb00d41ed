/*
 * When run, copies the asset dexopt/baseline.prof to primary.prof in the code cache directory,
 * then reports a code through a MediaCodecHelper: 1 on success, 6 when a file is not found, and 7
 * on any other I/O failure.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Installs the app's baseline profile from its assets into the code cache, logging the result. */
public final class ContextTask implements Runnable {
    private final Context context;

    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        MediaCodecHelper logger = new MediaCodecHelper(0);
        // Try-with-resources closes both streams even when the copy throws.
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof");
             OutputStream out = new FileOutputStream(new File(context.getCodeCacheDir(), "primary.prof"))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            logger.logResult(1, null);
        } catch (IOException e) {
            logger.logResult(e instanceof FileNotFoundException ? 6 : 7, e);
        }
    }
}
