// Stand-in for StfalconImageViewer (not served): what a viewer shows: [g] the images, [b] the
// first shown, [d] whether the status bar is hidden.
package com.stfalcon.imageviewer.viewer.builder

import com.stfalcon.imageviewer.loader.ImageLoader

class BuilderData<T>(
    @JvmField val g: List<T>,
    @JvmField val imageLoader: ImageLoader<T>
) {
    @JvmField
    var b: Int = 0
    @JvmField
    var d: Boolean = true
}
