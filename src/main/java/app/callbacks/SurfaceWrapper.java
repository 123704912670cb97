/*
 * DeferrableSurface subclass holding a wrapped deferrable, a closed flag, a Surface, a source
 * object and an l_2 value, all public and mutable.
 */
package app.callbacks;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceWrapper extends DeferrableSurface {
    public DeferrableSurface deferrable;
    public boolean closed;
    public Surface surface;
    public Object source;
    public androidx.camera.core.l_2 imageReader;
}
