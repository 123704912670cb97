// multitype's MultiTypeAdapter under the shortened name its callers import.
package i6

import com.drakeet.multitype.ItemViewDelegate

/** multitype's adapter, with its register under the shortened name i that some callers use. */
open class f_2 @JvmOverloads constructor(items: List<Any> = emptyList(), initialCapacity: Int = 0) :
    com.drakeet.multitype.MultiTypeAdapter(items, initialCapacity) {

    fun <T> i(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) = register(clazz, delegate)
}

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
