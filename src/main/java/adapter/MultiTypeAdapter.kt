// multitype's MultiTypeAdapter under the name this package's callers import.
package adapter

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
