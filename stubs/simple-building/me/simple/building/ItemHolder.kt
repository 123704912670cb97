// Stand-in for simplepeng's BuildingRecyclerView (not served): the holder of one item, with view
// look-ups by id under each of the names the app's callers use, as a View or as the type asked for.
package me.simple.building

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun a(id: Int): View? = itemView.findViewById(id)

    @Suppress("UNCHECKED_CAST")
    @JvmName("aAs")
    fun <T : View?> a(id: Int): T? = itemView.findViewById<View>(id) as T?

    fun findView(id: Int): View? = a(id)

    @JvmName("findViewAs")
    fun <T : View?> findView(id: Int): T? = a<T>(id)

    fun find(id: Int): View? = a(id)

    @JvmName("findAs")
    fun <T : View?> find(id: Int): T? = a<T>(id)

    fun onFindView(id: Int): View? = a(id)

    @JvmName("onFindViewAs")
    fun <T : View?> onFindView(id: Int): T? = a<T>(id)

    fun getView(id: Int): View? = a(id)

    @JvmName("getViewAs")
    fun <T : View?> getView(id: Int): T? = a<T>(id)

    fun getViewOrNull(id: Int): View? = a(id)

    @JvmName("getViewOrNullAs")
    fun <T : View?> getViewOrNull(id: Int): T? = a<T>(id)

    fun get(id: Int): View? = a(id)

    @JvmName("getAs")
    fun <T : View?> get(id: Int): T? = a<T>(id)

    fun holderAt(id: Int): View? = a(id)

    @JvmName("holderAtAs")
    fun <T : View?> holderAt(id: Int): T? = a<T>(id)

    fun findViewById(id: Int): View? = a(id)

    @JvmName("findViewByIdAs")
    fun <T : View?> findViewById(id: Int): T? = a<T>(id)

    /** Sets the image of the ImageView [id]. */
    fun b(id: Int, resId: Int) {
        a<ImageView>(id)?.setImageResource(resId)
    }

    fun setImage(id: Int, resId: Int) = b(id, resId)
    fun setImageResource(id: Int, resId: Int) = b(id, resId)
    fun bindDrawable(id: Int, resId: Int) = b(id, resId)

    /** Sets the text of the TextView [id]. */
    fun c(id: Int, text: CharSequence?) {
        a<TextView>(id)?.text = text
    }

    fun setText(id: Int, text: CharSequence?) = c(id, text)
}
