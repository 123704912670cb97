// The MultiType adapter under the name the speech record page imports.
package typedadapter

typealias TypedListAdapter = com.drakeet.multitype.MultiTypeAdapter
