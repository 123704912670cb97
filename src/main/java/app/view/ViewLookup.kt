// The shared util.ViewLookup under the name this package's callers import.
package app.view

typealias ViewLookup = util.ViewLookup
