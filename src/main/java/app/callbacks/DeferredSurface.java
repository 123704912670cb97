/*
 * DeferrableSurface subclass that adds no fields or behaviour of its own.
 */
package app.callbacks;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferredSurface extends DeferrableSurface {
}
