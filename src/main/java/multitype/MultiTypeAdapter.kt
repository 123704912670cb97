// multitype's MultiTypeAdapter under the name this package's callers import.
package multitype

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
