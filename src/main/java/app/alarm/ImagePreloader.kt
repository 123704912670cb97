/*
 * Queues a Coil request for imageUrl with the memory cache disabled and ignores the result.
 */
package app.alarm

import app.callbacks.ViewBindings
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.solnevik.sleep.App

object ImagePreloader {
  @JvmStatic
  fun preloadImage(imageUrl: String) {
    val holder = App.contextHolder
    // The builder uses App.instance, which must not be null, while the loader comes from the
    // context holder.
    val builder = ImageRequest.Builder(App.instance!!)
    builder.data(imageUrl)
    builder.memoryCachePolicy(CachePolicy.DISABLED)
    val request = builder.build()
    coil.Coil.imageLoader(holder.appContext).enqueue(request)
  }
}
