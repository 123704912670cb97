// Stand-in for simplepeng's BuildingRecyclerView (not served): a divider under an item, of a
// colour and height (px), inset by [inset] px at both ends.
package me.simple.building

class DividerStyle(val color: Int, val height: Int, val inset: Int)
