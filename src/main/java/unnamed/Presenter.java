package unnamed;

import android.os.Message;

/** Acts on the messages of a controller's handler. */
public interface Presenter {
    /**
     * Receives each message the controller's handler takes.
     */
    void handleMessage(Message message);

    void onReady();
}
