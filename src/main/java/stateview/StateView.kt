// The state frame under the package the add-white-list page imports it from.
package stateview

typealias StateView = state.StateView
