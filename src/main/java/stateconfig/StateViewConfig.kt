package stateconfig

/** The state view builder under the package some pages import (a typealias cannot reach its nested Builder). */
class StateViewConfig {
    class Builder : stateview.StateViewConfig.Builder()
}
