/*
 * Declares callbacks for each stage of an image request: preparation, size resolution, input and
 * output, fetch and decode with their results, then success, error, cancel and finish. Every
 * method has an empty default body, so an implementer overrides only the events it needs. NONE is
 * one shared listener that ignores every event, and Defaults.DEFAULT is a factory that returns
 * NONE for any request.
 */
package app.imageloader

import android.graphics.Bitmap
import app.decode.DecodeResult
import app.decode.Decoder
import app.decode.Options
import app.fetch.FetchResult
import app.fetch.Fetcher
import app.request.ImageRequest
import app.request.ImageResult
import app.size.Size

interface EventListener : ImageRequest.Listener {

    fun onPrepare(request: ImageRequest) {}
    fun onInput(request: ImageRequest, input: Any) {}
    fun onOutput(request: ImageRequest, output: Any) {}
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

    fun onSizeResolved(request: ImageRequest, size: Size) {}

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, throwable: Throwable) {}

    override fun onStart(request: ImageRequest) {}

    fun onEnd(request: ImageRequest) {}

    fun onDecode(request: ImageRequest, decoder: Decoder, options: Options) {}
    fun onDecodeResult(request: ImageRequest, decoder: Decoder, options: Options, result: DecodeResult) {}

    fun onFetch(request: ImageRequest, fetcher: Fetcher<*>, options: Options) {}
    fun onFetchResult(request: ImageRequest, fetcher: Fetcher<*>, options: Options, result: FetchResult) {}

    /**
     * Overload of onSuccess that receives the decoded bitmap, separate from the metadata variant
     * inherited from ImageRequest.Listener.
     */
    fun onSuccess(request: ImageRequest, bitmap: Bitmap) {}
    fun onBitmapRecycled(request: ImageRequest, bitmap: Bitmap) {}

    fun onFinish(request: ImageRequest) {}

    companion object Companion {
        val NONE: EventListener = object : EventListener {}
    }

    interface Defaults {
        companion object {
            val DEFAULT: (ImageRequest) -> EventListener = { NONE }
        }
    }

}
