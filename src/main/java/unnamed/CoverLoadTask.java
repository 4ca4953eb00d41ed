package unnamed;

import com.github.tvbox.osc.server.NotificationService;

/** Loads the cover of what the service plays. */
public final class CoverLoadTask {
    public final NotificationService service;

    public CoverLoadTask(NotificationService service) {
        // The task keeps a reference to the service for as long as it lives.
        this.service = service;
    }
}
