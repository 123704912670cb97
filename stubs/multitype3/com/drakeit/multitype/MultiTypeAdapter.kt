// "com.drakeit" is a misspelt MultiType package: its callers use the served MultiType 4 adapter.
package com.drakeit.multitype

typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
