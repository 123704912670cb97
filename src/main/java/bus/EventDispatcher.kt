package bus

/** The app's event dispatcher under the package three helpers import it from. */
typealias EventDispatcher = events.EventDispatcher
