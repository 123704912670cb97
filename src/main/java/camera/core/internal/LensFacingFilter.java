/*
 * Camera filter that keeps only cameras whose lens facing equals the value given at construction.
 * It builds a new list in input order and leaves the input list unchanged.
 */
package camera.core.internal;

import app.callbacks.CameraFilter;
import app.callbacks.CameraItem;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class LensFacingFilter implements CameraFilter {
    public int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override // app.callbacks.CameraFilter
    public final List<CameraItem> filter(List<CameraItem> list) {
        ArrayList arrayList = new ArrayList();
        for (CameraItem cameraItem : list) {
            // Every item must carry the internal info type. Otherwise checkArgument receives false
            // with this message.
            ViewUtils.checkArgument(cameraItem instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            Integer lensFacing = ((CameraInfoInternal) cameraItem).getLensFacing();
            // A null lens facing never matches, so cameras that report none are dropped.
            if (lensFacing != null && lensFacing.intValue() == this.lensFacing) {
                arrayList.add(cameraItem);
            }
        }
        return arrayList;
    }

    @Override // app.callbacks.CameraFilter
    public final Identifier getIdentifier() {
        return CameraFilter.DEFAULT_CONFIG;
    }
}
