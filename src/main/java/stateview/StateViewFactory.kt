package stateview

/** The state view builder under the name the comments page calls. */
object StateViewFactory {
    class StateViewConfig : stateconfig.StateViewConfig.Builder()
}
