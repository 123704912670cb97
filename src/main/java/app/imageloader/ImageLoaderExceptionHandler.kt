/*
 * Receives uncaught coroutine exceptions for the image loader and writes them to the loader's
 * logger under the tag RealImageLoader; when no logger is set, the exception is dropped without
 * any output.
 */
package app.imageloader

import app.callbacks.ViewBindings
import app.coroutines.CoroutineHandlerBase
import coil.RealImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class ImageLoaderExceptionHandler(
    private val imageLoader: RealImageLoader
) : CoroutineHandlerBase(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        imageLoader.logger?.let { ViewBindings.log(it, "RealImageLoader", exception) }
    }
}
