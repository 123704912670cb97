// The name the app's callers use (adapter.ItemHolder) for the holder of simplepeng's BuildingRecyclerView stand-in.
package adapter

typealias ItemHolder = me.simple.building.ItemHolder
