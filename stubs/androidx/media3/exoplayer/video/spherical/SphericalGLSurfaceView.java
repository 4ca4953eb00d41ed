// Stand-in for the media library's SphericalGLSurfaceView: only the members this app uses.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A view that renders 360° video; players draw into its surface. */
public final class SphericalGLSurfaceView {
    /**
     * Not a view here; media3's class extends GLSurfaceView.
     */
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /** Told when the view's surface changes. */
    public final CopyOnWriteArrayList videoSurfaceListeners = new CopyOnWriteArrayList();
}
