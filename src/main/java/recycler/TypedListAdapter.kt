// The MultiType adapter under the name the sleep dialogs import.
package recycler

typealias TypedListAdapter = com.drakeet.multitype.MultiTypeAdapter
