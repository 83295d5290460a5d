/*
 * A GLSurfaceView subclass that holds the SurfaceTexture and Surface for video, plus the
 * ComponentListeners to notify; the constructor only passes the context to GLSurfaceView.
 */
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import androidx.media3.exoplayer.ComponentListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** A GL view that renders video into a texture and tells its listeners the surface. */
public final class SphericalGLSurfaceView extends GLSurfaceView {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates,
     * because each change copies the array.
     */
    public final CopyOnWriteArrayList<ComponentListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }
}
