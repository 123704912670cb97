package stateconfig

/** The state view builder under the package some pages import. */
typealias StateViewConfig = stateview.StateViewConfig
