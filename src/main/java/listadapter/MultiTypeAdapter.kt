// multitype's MultiTypeAdapter under the name this package's callers import.
package listadapter

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
