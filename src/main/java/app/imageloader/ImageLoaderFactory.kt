/*
 * Lets an implementer supply the ImageLoader instance, configured however it chooses.
 */
package app.imageloader

import coil.ImageLoader

interface ImageLoaderFactory {

    fun newImageLoader(): ImageLoader
}
