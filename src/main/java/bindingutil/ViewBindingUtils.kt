// The shared util.ViewLookup under the other name this package's callers import.
package bindingutil

typealias ViewBindingUtils = util.ViewLookup
