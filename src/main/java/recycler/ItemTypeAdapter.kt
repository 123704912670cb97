// The served MultiType adapter under the name the reward dialog imports.
package recycler

typealias ItemTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
