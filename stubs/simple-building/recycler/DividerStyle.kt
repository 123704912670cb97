// The name the app's callers use (recycler.DividerStyle) for the divider of simplepeng's BuildingRecyclerView stand-in.
package recycler

typealias DividerStyle = me.simple.building.DividerStyle
