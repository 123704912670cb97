// MultiType 3 (me.drakeet, not served): its callers use the served MultiType 4 adapter.
package me.drakeet.multitype

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
