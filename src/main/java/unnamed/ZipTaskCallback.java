package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Takes a downloaded subtitle zip to the zip task; a failed download or archive ends its loading state. */
public final class ZipTaskCallback implements Callback {
    public final ZipSubtitleTask task;

    /**
     * kind is accepted but not kept.
     */
    public ZipTaskCallback(ZipSubtitleTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        task.finish(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the response and its body on every path, including when unzip
        // throws.
        try (Response r = response) {
            task.unzip(call.request().url().toString(), r.body().byteStream());
        } catch (IOException e) {
            // A bad archive takes the same path as a network failure, so the dialog always leaves
            // its loading state.
            onFailure(call, e);
        } catch (IllegalArgumentException e) {
            // ZipInputStream throws IllegalArgumentException on entry names that are not UTF-8.
            onFailure(call, new IOException(e));
        }
    }
}
