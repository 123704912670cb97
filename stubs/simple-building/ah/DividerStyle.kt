// The name the app's callers use (ah.DividerStyle) for the divider of simplepeng's BuildingRecyclerView stand-in.
package ah

typealias DividerStyle = me.simple.building.DividerStyle
