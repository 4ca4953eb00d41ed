package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

/** Keeps the device that audio is routed to. */
public final class RoutingController {
    public AudioDeviceInfo routedDevice;

    public static void handleRouting(RoutingController controller, AudioRouting router) {
        controller.routedDevice = router.getRoutedDevice();
    }
}
