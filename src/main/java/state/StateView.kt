package state

/** The state view under the package some pages import. */
typealias StateView = stateview.StateView
