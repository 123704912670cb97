// The name the app's callers use (recycler.ItemHolder) for the holder of simplepeng's BuildingRecyclerView stand-in.
package recycler

typealias ItemHolder = me.simple.building.ItemHolder
