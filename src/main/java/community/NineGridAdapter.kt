/*
 * Feeds a NineGridView from a list of image paths. The count comes from the list, or zero when it
 * is null; g, f and e inflate the single, image and extra item layouts unattached. d and c bind
 * the same way: they wire a click that reports the path and index, and hand the view, cast to
 * ImageView, to the optional loader. Click callbacks are plain properties set after construction.
 */
package community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.simple.view.NineGridView
import me.simple.view.R

class NineGridAdapter(
    val images: List<String>?,
    private val imageLoader: ((ImageView, String, Int) -> Unit)?,
) : NineGridView.a_2() {

    var itemClickListener: ((String, Int) -> Unit)? = null
    var extraClickListener: ((Int) -> Unit)? = null

    override fun a(): Int = images?.size ?: 0

    override fun g(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_single, parent, false)
    }

    override fun f(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_image, parent, false)

        return view
    }

    override fun d(view: View, i: Int) {
        images?.takeIf { it.isNotEmpty() }
            ?.apply {
                val path = this[i] ?: return
                view.setOnClickListener { itemClickListener?.invoke(path, i) }
                imageLoader?.invoke(view as ImageView, path, i)
            }
    }

    override fun c(view: View, i: Int) {
        images?.takeIf { it.isNotEmpty() }
            ?.apply {
                val path = this[i] ?: return
                view.setOnClickListener { itemClickListener?.invoke(path, i) }
                imageLoader?.invoke(view as ImageView, path, i)
            }
    }

    override fun e(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_extra, parent, false)
    }

    override fun b(view: View, i: Int) {
        images?.takeIf { it.isNotEmpty() }?.run {
            // Shows how many images lie at or past index i, so with 12 images and i = 9 the label
            // reads +3.
            view.findViewById<TextView>(R.id.tvExtra).text = String.format("+%s", this.size - i)
            view.setOnClickListener { extraClickListener?.invoke(i) }
        }
        view.setBackgroundResource(2131230961)
    }
}
