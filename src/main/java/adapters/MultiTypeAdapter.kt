// multitype's MultiTypeAdapter under the name this package's callers import.
package adapters

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
