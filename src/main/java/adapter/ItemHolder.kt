package adapter

import me.simple.building.BuildingRecyclerView

/** The holder that BuildingRecyclerView hands to its item callbacks. */
typealias ItemHolder = BuildingRecyclerView.Holder
