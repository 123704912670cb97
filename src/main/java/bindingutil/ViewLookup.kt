// The shared util.ViewLookup under the name this package's callers import.
package bindingutil

typealias ViewLookup = util.ViewLookup
