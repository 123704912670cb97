/*
 * Deferrable surface that holds the Surface passed at construction for later use.
 */
package camera.core.internal;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceWrapper extends DeferrableSurface {
    public final Surface surface;

    public SurfaceWrapper(Surface surface, Size size, int format) {
        this.surface = surface;
    }
}
