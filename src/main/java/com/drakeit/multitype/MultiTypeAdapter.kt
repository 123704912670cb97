// multitype's MultiTypeAdapter under the name this package's callers import.
package com.drakeit.multitype

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
