// multitype's MultiTypeAdapter under the name this package's callers import.
package adapter

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter

/** The same adapter under the name the ranking list uses (items, initial type capacity). */
typealias MultiItemAdapter = com.drakeet.multitype.MultiTypeAdapter
