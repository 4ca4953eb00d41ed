/*
 * Receives audio routing change callbacks and passes each router, together with the stored
 * controller, to a static handler on RoutingController.
 */
package unnamed;

import android.media.AudioRouting;

// AudioRouting 路由变化监听器转发
public final class AudioRoutingForwarder implements AudioRouting.OnRoutingChangedListener {
    public final RoutingController owner;

    public AudioRoutingForwarder(RoutingController controller) {
        this.owner = controller;
    }

    @Override
    public final void onRoutingChanged(AudioRouting router) {
        RoutingController.handleRouting(owner, router);
    }
}
