// multitype's MultiTypeAdapter under the shortened name its callers import.
package i6

typealias f_2 = com.drakeet.multitype.MultiTypeAdapter

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
