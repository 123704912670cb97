// The name the app's callers use (building.DividerStyle) for the divider of simplepeng's BuildingRecyclerView stand-in.
package building

typealias DividerStyle = me.simple.building.DividerStyle
